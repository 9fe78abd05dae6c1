/*
 * A centered vertical placeholder with a title, message, image and an optional button, inflated
 * and bound in every constructor. When built from XML, the emptyImage, emptyMessage and emptyTitle
 * attributes fill the content, with fixed resource defaults for unset ones; built in code, the
 * content stays as the layout has it. The setters replace content afterwards, and the button stays
 * hidden until setAddButton.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;


import ru.pandao.client.R;

public class EmptyView extends LinearLayout {
	TextView textViewEmptyTitle;
	TextView textViewEmptyMessage;
	ImageView imageViewEmptyImage;
	Button buttonEmptyAdd;

	public EmptyView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// The layout is attached to this view before ButterKnife.bind, so the four fields resolve
		// against it.
		LayoutInflater.from(context).inflate(R.layout.view_empty, this);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		ButterKnife.bind(this);
		buttonEmptyAdd.setVisibility(GONE);
		if (attrs != null) {
			TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);
			try {
				int empty_img = ta.getResourceId(R.styleable.EmptyView_emptyImage, R.drawable.ic_empty_search);
				int empty_txt = ta.getResourceId(R.styleable.EmptyView_emptyMessage, R.string.catalog_page_empty_view_subtitle);
				int empty_txt_title = ta.getResourceId(R.styleable.EmptyView_emptyTitle, R.string.products_grid_empty_view_title);
				textViewEmptyTitle.setText(empty_txt_title);
				textViewEmptyMessage.setText(empty_txt);
				imageViewEmptyImage.setImageResource(empty_img);
			} catch (Throwable e) {
				timber.log.Timber.e(e);
			} finally {
				ta.recycle();
			}
		}
	}

	public void setEmptyImage(int res) {
		// A resource id of 0 hides the image instead of setting it.
		if (res == 0) {
			imageViewEmptyImage.setVisibility(GONE);
		} else {
			imageViewEmptyImage.setVisibility(VISIBLE);
			imageViewEmptyImage.setImageResource(res);
		}
	}

	public void setEmptyMessage(int res) {
		textViewEmptyMessage.setText(res);
	}

	public void setEmptyTitle(int res) {
		textViewEmptyTitle.setText(res);
	}

	public void setEmptyMessage(String message) {
		textViewEmptyMessage.setText(message);
	}

	public void setEmptyTitle(String title) {
		textViewEmptyTitle.setText(title);
	}

	public void setEmptyMessage(Spannable message) {
		textViewEmptyMessage.setText(message);
	}

	/**
	 * Calling this reveals the button; nothing in this class hides it again.
	 */
	public void setAddButton(int res, OnClickListener clickListener) {
		buttonEmptyAdd.setVisibility(VISIBLE);
		buttonEmptyAdd.setText(res);
		buttonEmptyAdd.setOnClickListener(clickListener);
	}
}
