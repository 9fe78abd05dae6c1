/*
 * Adds a toolbar with a close icon and a share action to the full-screen viewer, and implements
 * the title, share and share-enable calls of PhotoViewBase. Subclasses call setToolbar and handle
 * sharing in onShareClicked; other menu items, home included, fall through to the base dismiss
 * handling.
 */
package store.panda.client.presentation.screens.pictureviewer.base

import android.support.v4.view.OnApplyWindowInsetsListener
import android.support.v4.view.ViewCompat
import android.support.v4.view.WindowInsetsCompat
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View

import ru.pandao.client.R

import store.panda.client.presentation.util.ShareHelper

abstract class BaseMenuFullScreenImageViewActivity : BaseFullScreenImageViewActivity(), PhotoViewBase {

    protected lateinit var shareManager: ShareHelper

    private var menuItemShare: MenuItem? = null

    private var toolbarFullScreen: Toolbar? = null

    override fun enableShareButton(enable: Boolean) {
        // menuItemShare stays null until the options menu is created, so earlier calls have no
        // effect.
        menuItemShare?.isEnabled  = enable
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_full_screen, menu)
        menuItemShare = menu.findItem(R.id.action_share)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                onShareClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected fun setToolbar(toolbar: Toolbar) {
        toolbarFullScreen = toolbar
        setSupportActionBar(toolbarFullScreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Because the window lays out behind the status bar, the toolbar is padded by the top
        // system inset so it sits below it; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
                toolbarFullScreen?.setPadding(0, windowInsets.systemWindowInsetTop, 0, 0)

                return windowInsets
            }
        })
    }

    override fun sharePhoto(photoUrl: String) {
        shareManager.share(this, photoUrl)
    }

    override fun showTitle(title: String) {
        toolbarFullScreen?.title = title
    }

    abstract fun onShareClicked()
}
