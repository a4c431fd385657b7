package com.belrifen.core.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.appbar.MaterialToolbar

import app.core.main.R
import app.search.SearchEditorListener
import app.ui.listeners.ViewClickListener

/**
 * Compound toolbar that inflates its own layout. Each button forwards clicks to an optional
 * listener, and a click with no listener set does nothing.
 */
class AppToolbar(context: Context, attrs: AttributeSet?) : MaterialToolbar(context, attrs, 0) {

    private var backListener: BackListener? = null
    private var favoriteListener: FavoriteListener? = null
    internal var searchIconListener: SearchIconListener? = null
    private var menuListener: MenuListener? = null

    private var titleText = ""

    init {
        // attachToRoot is true so the inflated children belong to this view, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.customview_app_toolbar, this, true)
        attrs?.let {
            // The typed array is recycled on both branches. The title is shown only when the xml
            // titleText attribute is given; otherwise the title view keeps its layout visibility.
            context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0).apply {
                val titleFromAttrs = getString(R.styleable.AppToolbar_titleText)
                if (titleFromAttrs != null) {
                    titleText = titleFromAttrs
                    setTitle(titleFromAttrs)
                    setTitleVisibility(true)
                    recycle()
                } else {
                    recycle()
                }
            }
        }
        // ViewGroups skip onDraw by default; this turns drawing back on.
        setWillNotDraw(false)
        findViewById<FrameLayout>(R.id.back).setOnClickListener(
            ViewClickListener { backListener?.onBackClicked() }
        )
        findViewById<FrameLayout>(R.id.search).setOnClickListener(
            ViewClickListener { searchIconListener?.onSearchClicked() }
        )
        findViewById<FrameLayout>(R.id.menu_btn).setOnClickListener(
            ViewClickListener { menuListener?.onMenuClicked() }
        )
        findViewById<AppCompatImageView>(R.id.favorite_btn).setOnClickListener(
            ViewClickListener { favoriteListener?.onFavoriteClicked() }
        )
        // The keyboard action on the search field is handled by SearchEditorListener, which is
        // given this toolbar.
        findViewById<EditText>(R.id.recipes_search_edittxt).setOnEditorActionListener(
            SearchEditorListener(this)
        )
    }

    interface BackListener {
        fun onBackClicked()
    }

    interface SearchIconListener {
        fun onSearchClicked()
    }

    interface FavoriteListener {
        fun onFavoriteClicked()
    }

    interface MenuListener {
        fun onMenuClicked()
    }

    /**
     * Passing null detaches the listener so back clicks are ignored.
     */
    fun setBackListener(listener: BackListener?) {
        backListener = listener
    }

    fun setFavoriteListener(listener: FavoriteListener?) {
        favoriteListener = listener
    }

    fun setMenuListener(listener: MenuListener?) {
        menuListener = listener
    }

    fun setSearchIconListener(listener: SearchIconListener?) {
        searchIconListener = listener
    }

    /**
     * If [visibility] is true, the back button in the toolbar is visible.
     * If [visibility] is false, the back button in the toolbar will not be visible.
     */
    fun setBackVisibility(visibility: Boolean) {
        if (visibility) {
            findViewById<View>(R.id.back).visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
            findViewById<View>(R.id.back).visibility = View.GONE
        }
    }

    /**
     * If [visibility] is true, the search icon in the toolbar is visible.
     * If [visibility] is false, the search icon in the toolbar will not be visible.
     */
    fun setSearchIconVisibility(visibility: Boolean) {
        if (visibility) {
            findViewById<View>(R.id.search).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.search).visibility = View.GONE
        }
    }

    /**
     * If [visibility] is true, the edit text in the toolbar is visible.
     * If [visibility] is false, the edit text in the toolbar will not be visible.
     */
    fun setSearchEditTextVisibility(visibility: Boolean) {
        if (visibility) {
            findViewById<View>(R.id.recipes_search_edittxt).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.recipes_search_edittxt).visibility = View.GONE
        }
    }

    /**
     * If [visibility] is true, the favorite icon in the toolbar is visible.
     * If [visibility] is false, the favorite icon in the toolbar will not be visible.
     */
    fun setFavoriteVisibility(visibility: Boolean) {
        if (visibility) {
            findViewById<View>(R.id.favorite_btn).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.favorite_btn).visibility = View.GONE
        }
    }

    /**
     * If [visibility] is true, the menu icon in the toolbar is visible.
     * If [visibility] is false, the menu icon in the toolbar will not be visible.
     */
    fun setMenuVisibility(visibility: Boolean) {
        if (visibility) {
            findViewById<View>(R.id.menu_btn).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.menu_btn).visibility = View.GONE
        }
    }

    /**
     * Sets the text to be shown in the toolbar. By default, the title is empty unless specified
     * in xml as "titleText" property.
     */
    fun setTitle(titleString: String) {
        // A String argument picks this overload over Toolbar's setTitle(CharSequence), so the text
        // goes to the custom toolbarTitle view.
        findViewById<TextView>(R.id.toolbarTitle).text = titleString
    }

    /**
     * If [visibility] is true, the title  in the toolbar is visible.
     * If [visibility] is false, the title in the toolbar will not be visible.
     */
    fun setTitleVisibility(visibility: Boolean) {
        if (visibility) {
            findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        }
    }

    /**
     * Returns the text currently in the search edit text.
     */
    fun getSearchText(): String {
        val searchEditText = findViewById<EditText>(R.id.recipes_search_edittxt)
        // Returns an empty string when nothing has been typed.
        return searchEditText.text.toString()
    }

    /**
     * Sets the text to be shown in search edit text.
     */
    fun setSearchEditTextValue(text: String) {
        val searchEditText = findViewById<EditText>(R.id.recipes_search_edittxt)
        searchEditText.setText(text)
    }

}
