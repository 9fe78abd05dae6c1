/*
 * Photo item of type 0 holding a local url, a close flag and a remote url that stays null until
 * setRemoteUrl is called, which PhotosViewHolder does once an upload completes.
 */
package store.panda.client.presentation.views.photo.entity;

public class PhotoViewEntity extends PhotoItem {

    private final String url;
    private final boolean closable;
    private String remoteUrl;

    public PhotoViewEntity(String url, boolean closable) {
        super(0);
        this.url = url;
        this.closable = closable;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClosable() {
        return closable;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the local url; an entity with a null url equals nothing, itself
        // included, and hashCode falls back to a fixed constant for it.
        if (!(o instanceof PhotoViewEntity)) return false;
        PhotoViewEntity other = (PhotoViewEntity) o;
        return url != null && url.equals(other.getUrl());
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 34;
    }

    @Override
    public String toString() {
        return "PhotoViewEntity{" +
                "url='" + url + '\'' +
                ", closable=" + closable +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }
}
