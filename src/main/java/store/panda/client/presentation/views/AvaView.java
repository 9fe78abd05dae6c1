/*
 * Shows an avatar as either a remote picture or two-letter initials, stacked as two children of
 * one frame. The constructors inflate both children and, when XML attributes are given, size the
 * initials text. setAvatar always sets the initials first and then switches which child is visible
 * according to the image load callback, so the initials remain as a fallback; showImage forces the
 * picture without that fallback.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pandao.client.R;

import store.panda.client.presentation.error.ResultCallback;
import store.panda.client.presentation.util.ImageLoader;

public class AvaView extends FrameLayout {
	private ImageView imageView;
	private TextView textView;

	public AvaView(Context context) {
		super(context);
		initViews(context);
	}

	public AvaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		applyAttributes(context, attrs);
	}

	public AvaView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
		applyAttributes(context, attrs);
	}

	public void setAvatar(String name, String imageUrl) {
		setAvatar(name, imageUrl, false);
	}

	public void setAvatar(String name, String imageUrl, boolean hidePicture) {
		textView.setText(getInitials(name));
		// The picture is tried only for a non-empty URL when hidePicture is false; otherwise the
		// initials are shown straight away.
		if (!TextUtils.isEmpty(imageUrl) && !hidePicture) {
			ImageLoader.loadCrossFadeWithCallback(imageView, imageUrl, new ResultCallback() {
				@Override
				public void onResult(long id, boolean success) {
					textView.setVisibility(GONE);
					imageView.setVisibility(VISIBLE);
				}

				@Override
				public void onError(long id, Exception e) {
					textView.setVisibility(VISIBLE);
					imageView.setVisibility(GONE);
				}
			});
		} else {
			textView.setVisibility(VISIBLE);
			imageView.setVisibility(GONE);
		}
	}

	public void showImage(String imageUrl) {
		textView.setVisibility(GONE);
		imageView.setVisibility(VISIBLE);
		// Corner rounding uses the corner_radius integer resource.
		ImageLoader.loadRoundedAll(imageView, imageUrl, getResources().getInteger(R.integer.corner_radius));
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		textView = (TextView) inflater.inflate(R.layout.item_ava_text, this, false);
		addView(textView);
		imageView = (ImageView) inflater.inflate(R.layout.item_ava_image, this,  false);
		addView(imageView);
	}

	/**
	 * Takes the first character of the first two space-separated words, e.g. "anna maria lee"
	 * gives "AM"; a name without a space, with a leading or doubled space, or whose two first
	 * characters are not both letters, yields a single space.
	 */
	private String getInitials(String name) {
		if (TextUtils.isEmpty(name) || !name.contains(" ")) {
			return " ";
		}
		String[] splitted = name.split(" ");
		if (splitted.length > 1) {
			if (!TextUtils.isEmpty(splitted[0]) && !TextUtils.isEmpty(splitted[1])) {
				char first = splitted[0].toCharArray()[0];
				char second = splitted[1].toCharArray()[0];
				if (Character.isLetter(first) && Character.isLetter(second)) {
					return new StringBuilder()
										.append(first)
										.append(second)
										.toString()
										.toUpperCase();
				}
			}
		}
		return " ";
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray arr = null;
		try {
			arr = context.obtainStyledAttributes(attrs, R.styleable.AvaView, 0, 0);
			// Reads index 0 of the AvaView styleable as a pixel font size, falling back to the
			// ava_font dimension; the size is applied only when positive.
			float fontSize = arr.getDimension(0, getResources().getDimension(R.dimen.ava_font));
			if (fontSize > 0) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
		} catch (Exception e) {
			timber.log.Timber.d(e);
		} finally {
			if (arr != null) {
				arr.recycle();
			}
		}
	}
}
