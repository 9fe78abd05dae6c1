/*
 * Response to a file upload holding one image string. Its toString shows the value in quotes.
 */
package store.panda.client.data.remote.misc;

public class FileUploadResponse {
    private String image;

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "FileUploadResponse{" +
                "image='" + image + '\'' +
                '}';
    }
}
