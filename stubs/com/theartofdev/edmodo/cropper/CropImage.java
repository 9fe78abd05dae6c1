// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android-Image-Cropper, not served):
// activity(Uri) builds the options of a crop, start(Activity) opens CropImageActivity for result
// (request CROP_IMAGE_ACTIVITY_REQUEST_CODE), and getActivityResult reads the ActivityResult that
// the crop screen (or a test) put into the result Intent.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * Null when the Intent is null or carries no result.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;
        private boolean fixAspectRatio;
        private int backgroundResource;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setScaleType(CropImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /** Aspect ratio of the crop (x by y); it binds only when a(true) fixes it. */
        public ActivityBuilder a(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        /** Fixes the aspect ratio given with a(int, int). */
        public ActivityBuilder a(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** Background resource (colour or drawable) of the crop screen. */
        public ActivityBuilder a(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            // The enum options travel as their names inside one Options parcelable, and the stub's
            // crop screen acts only on the aspect ratio and background, leaving shape, guidelines
            // and scale type unused, whereas the library's crop view draws its crop window with
            // them.
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, new Options(cropShape.name(), guidelines.name(),
                    scaleType.name(), aspectRatioX, aspectRatioY, fixAspectRatio, backgroundResource));
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * The options of one crop, as passed to CropImageActivity.
     */
    public static final class Options implements Parcelable {

        public final String cropShape;
        public final String guidelines;
        public final String scaleType;
        public final int aspectRatioX;
        public final int aspectRatioY;
        public final boolean fixAspectRatio;
        public final int backgroundResource;

        public Options(String cropShape, String guidelines, String scaleType, int aspectRatioX,
                       int aspectRatioY, boolean fixAspectRatio, int backgroundResource) {
            this.cropShape = cropShape;
            this.guidelines = guidelines;
            this.scaleType = scaleType;
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.fixAspectRatio = fixAspectRatio;
            this.backgroundResource = backgroundResource;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cropShape);
            dest.writeString(guidelines);
            dest.writeString(scaleType);
            dest.writeInt(aspectRatioX);
            dest.writeInt(aspectRatioY);
            dest.writeInt(fixAspectRatio ? 1 : 0);
            dest.writeInt(backgroundResource);
        }

        public static final Creator<Options> CREATOR = new Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel in) {
                return new Options(in.readString(), in.readString(), in.readString(), in.readInt(),
                        in.readInt(), in.readInt() != 0, in.readInt());
            }

            @Override
            public Options[] newArray(int size) {
                return new Options[size];
            }
        };
    }

    /**
     * What a crop gave back: the Uri of the cropped picture, or the error that stopped it.
     */
    public static final class ActivityResult implements Parcelable {

        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The Uri of the cropped picture; null when the crop failed. */
        public Uri g() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()),
                        (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
