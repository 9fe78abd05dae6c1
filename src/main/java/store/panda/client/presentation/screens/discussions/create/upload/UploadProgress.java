/*
 * Value holding an upload's progress fraction and, once the upload has finished, the resulting
 * remote url. A value counts as complete only when both are present.
 */
package store.panda.client.presentation.screens.discussions.create.upload;

public class UploadProgress {
    private float progress;
    private String url;

    /**
     * This is a progress-only update with no url. A null argument throws when it is unboxed.
     */
    public UploadProgress(Float progress) {
        super();
        this.progress = progress;
    }

    public UploadProgress(float progress, String url) {
        super();
        this.progress = progress;
        this.url = url;
    }

    public float getProgress() {
        return this.progress;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The fraction must equal exactly 1 and the url must be non-null. For example, a fraction of
     * 1.0 with no url is not complete, but the same fraction with a url is.
     */
    public boolean isComplete() {
        boolean complete = Float.compare(this.progress, 1f) == 0 && this.url != null ? true : false;
        return complete;
    }

    @Override
    public String toString() {
        return "UploadProgress{progress=" + this.progress + ", url=\'" + this.url + "\'}";
    }
}
