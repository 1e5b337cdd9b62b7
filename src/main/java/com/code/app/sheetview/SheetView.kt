/*
 * Builds a sheet whose body is put together at run time and then shown inside a dialog. The view
 * is inflated from XML, and onFinishInflate captures the title view, the content container and the
 * other sections that the add methods write into. Callers fill the container with text, images,
 * dividers, spacers, radio groups and buttons, then call show(), which hosts the view in the
 * dialog returned by na.h_2, or showInDialog(), which wraps it in an AlertDialog. dismiss()
 * reports the dialog and the cancelled flag to dismissListener before closing it.
 * onDetachedFromWindow unregisters the configuration callbacks that show() registered and clears
 * the held references.
 */
package com.code.app.sheetview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.code.app.view.main.FinishOnClick
import com.videodownloader.imgurvideodownloader.R
import d0.q_2
import java.util.Locale
import m3.DurationFormatter
import kotlin.Pair as ParsedPair
import xi.Callback
import xi.DownloadUpdateListener

/**
 * Takes an AttributeSet, so instances come from layout inflation, which then calls onFinishInflate
 * to bind the child views.
 */
class SheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Set by show() or showInDialog() and cleared on detach; dismiss() closes whichever dialog it
     * currently holds.
     */
    @JvmField var dialog: AppCompatDialog? = null
    /**
     * Shared by every add method; it becomes null in onDetachedFromWindow, after which addSpace
     * and addDivider add nothing.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Parent for all added rows; findViewWithTag calls on it search its whole subtree, so tagged
     * groups nested inside wrappers are still found.
     */
    @JvmField var container: ViewGroup? = null
    @JvmField var contentView: ViewGroup? = null
    private var actionContainer: ViewGroup? = null
    private var messageView: TextView? = null
    @JvmField var pendingCallback: ((RadioButton, String) -> Unit)? = null
    @JvmField var dismissListener: DownloadUpdateListener? = null
    private var application: Application? = null
    /**
     * Passed as the second argument to dismissListener in dismiss(); no method in this class
     * assigns it.
     */
    @JvmField var cancelled = false
    /**
     * Read only inside show(), so it has to be set before that call to take effect.
     */
    @JvmField var edgeToEdge = true
    @JvmField var expandOnShow = true
    /**
     * Registered with the Application in show() and unregistered in onDetachedFromWindow; after it
     * is nulled there, a later show() registers nothing.
     */
    private var configCallbacks: SheetConfigurationListener? = SheetConfigurationListener(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout previews run in edit mode, so the lookups are skipped there and every view field
        // stays null.
        if (isInEditMode) return
        container = findViewById(R.id.container)
        val topImageView = findViewById<ImageView>(R.id.ivThumb)
        messageView = findViewById(R.id.tvMessage)
        contentView = findViewById(R.id.sheetBackground)
        actionContainer = findViewById(R.id.actionContainer)
        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
    }

    /**
     * Returns early when the Activity is finishing, because a dialog window cannot be added for an
     * Activity that is going away.
     */
    fun show(listener: DownloadUpdateListener?) {
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        // The context must be an Activity: any other context passes the check above and then
        // throws ClassCastException on this cast.
        val activity = context as Activity
        application = activity.application
        // Kept so dismiss() can report to it; showInDialog() clears this field instead of setting
        // it.
        dismissListener = listener
        // The dialog takes this view as its content, and both its key listener and its dismiss
        // listener are built from this SheetView.
        dialog = na.h_2(context).apply {
            f = true
            setOnKeyListener(SheetKeyListener(this, 0))
            setContentView(this@SheetView)
            setOnDismissListener(SheetDismissListener(this@SheetView, 0))

            // With expandOnShow false, the state work is handed to a show listener built from this
            // view and the dialog.
            if (!expandOnShow) {
                setOnShowListener(com.applovin.impl.privacy.a.m_2(this@SheetView, this, 1))
            } else {
                // Make sure the sheet behavior exists before changing its state
                if (b == null) c()
                b.setState(if (expandOnShow) 3 else 6)
            }

            show()

            val config = this@SheetView.resources.configuration
            // The task is posted to the main looper and runs 30 ms later, after show() has
            // returned.
            Handler(Looper.getMainLooper()).postDelayed(
                com.applovin.mediation.nativeAds.adPlacer.a_2(this@SheetView, 9),
                30
            )

            // Register config callbacks
            configCallbacks?.let { configCallbacks ->
                if (application != null) {
                    // The Application delivers configuration and memory callbacks to this object
                    // until onDetachedFromWindow unregisters it.
                    application?.registerComponentCallbacks(configCallbacks)
                }
            }
            // Edge-to-edge layout
            if (edgeToEdge) {
                window?.let { w ->
                    val attributes = w.attributes
                    // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so it
                    // can draw beneath the system bars.
                    attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    w.attributes = attributes
                    DurationFormatter.o(w)
                    DurationFormatter.o(w)
                }

                val coordinator = findViewById<ViewGroup>(R.id.coordinator)
                // Clearing the coordinator parent's padding and fitsSystemWindows stops the system
                // bar insets from pushing the sheet content inward.
                coordinator?.parent?.let { parent ->
                    if (parent is ViewGroup) {
                        parent.setPadding(0, 0, 0, 0)
                        parent.fitsSystemWindows = false
                    }
                }
            }
        }
    }

    // Convenience wrapper using string resource
    fun addTextFromResource(
        @StringRes messageRes: Int,
        allCaps: Boolean = false,
        gravity: Int? = null,
        paddingTop: Float? = null,
        paddingBottom: Float? = null,
        callback: FinishOnClick? = null
    ) {
        val text = context.getString(messageRes)
        // Left and right padding, text size and colour stay at the layout defaults, the text is
        // not selectable, and the callback becomes the click handler.
        addText(text, allCaps, gravity, null, paddingTop, paddingBottom, null, null, null, false, callback)
    }

    fun addText(
        text: String,
        allCaps: Boolean,
        gravity: Int?,
        paddingLeft: Float?,
        paddingTop: Float?,
        paddingBottom: Float?,
        paddingRight: Float?,
        textSize: Float?,
        @ColorRes textColor: Int?,
        selectable: Boolean,
        onClick: Callback?
    ) {
        // The container is passed only so the view gets matching layout params; attachToRoot is
        // false, so the view is added explicitly at the end.
        val textView = inflater?.inflate(R.layout.dialog_bottom_text, container, false) as TextView
        textView.setText(text)
        textView.setAllCaps(allCaps)
        textView.setTextIsSelectable(selectable)
        gravity?.let { textView.setGravity(it) }
        // Each side is set in its own call that keeps the other three sides, so a null argument
        // leaves that side at the value from dialog_bottom_text.
        paddingLeft?.let {
            textView.setPadding(
                DurationFormatter.g(it),
                textView.paddingTop,
                textView.paddingRight,
                textView.paddingBottom
            )
        }
        paddingTop?.let {
            textView.setPadding(
                textView.paddingLeft,
                DurationFormatter.g(it),
                textView.paddingRight,
                textView.paddingBottom
            )
        }
        paddingBottom?.let {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                DurationFormatter.g(it)
            )
        }
        paddingRight?.let {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                DurationFormatter.g(it),
                textView.paddingBottom
            )
        }
        textSize?.let {
            // The size is taken in sp and converted to pixels with the system display metrics,
            // e.g. 14 sp at a scaled density of 2.0 gives 28 px, which is then set as a pixel
            // size.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it, Resources.getSystem().displayMetrics)
            )
        }
        // textColor is a colour resource ID, resolved through q_2.b against the view's resources,
        // not a packed colour value.
        textColor?.let { textView.setTextColor(q_2.b(textView.resources, it)) }
        if (onClick != null) {
            textView.setOnClickListener(SheetButtonClickListener(onClick, this, 2))
            // Resolving selectableItemBackground from the theme gives a clickable text row the
            // theme's touch feedback; without a callback the layout's own background is kept.
            val value = TypedValue()
            textView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            textView.setBackgroundResource(value.resourceId)
        }
        container?.addView(textView)
    }

    // Convenience wrapper using string resource
    fun addButtonFromResource(
        @StringRes titleRes: Int,
        drawableRes: Any? = null,
        allCaps: Boolean = false,
        gravity: Int? = null,
        action: Callback? = null
    ) {
        val title = context.getString(titleRes)
        addButton(
            title,
            drawableRes,
            allCaps,
            gravity,
            groupTag = null,
            weight = null,
            onClick = action
        )
    }

    // --- Additional API methods for clients ---

    fun addImage(
        @DrawableRes imageRes: Int,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START,
    ) {
        // Scale type defaults to FIT_START, which aligns the scaled image to the start and top of
        // its bounds.
        val imageView = inflater?.inflate(R.layout.dialog_bottom_image, container, false) as ImageView
        container?.addView(imageView)
        imageView.scaleType = scaleType
        imageView.setImageResource(imageRes)
        imageView.requestLayout()
    }

    fun addDivider(
        @StringRes resId: Int,
        allCaps: Boolean = false,
        paddingEnd: Float? = null
    ) {
        // getString never returns null, so the title block further down always runs; only an empty
        // string hides the title.
        val title = context.getString(resId)
        inflater?.let {
            val root = it.inflate(R.layout.dialog_bottom_divider, container, false)
            val divider = root as LinearLayout
            // dividerLine is only checked for presence: a layout without it, or without
            // dividerTitle, throws NullPointerException naming the missing resource.
            root.findViewById<View>(R.id.dividerLine)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.dividerLine)
                )
            val dividerTitle = root.findViewById<TextView>(R.id.dividerTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.dividerTitle)
                )

            container?.addView(divider)

            // Layout direction 1 means right-to-left, so isRtl is true for locales written that
            // way, such as Arabic or Hebrew.
            val isRtl = androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
            // In left-to-right locales paddingEnd is written to the left edge, in right-to-left
            // ones to the right edge, both passed through DurationFormatter.g; the other sides
            // keep their values.
            if (!isRtl) {
                if (paddingEnd != null) {
                    val start = paddingEnd
                    val container = divider
                    val sizeStart: Int = DurationFormatter.g(start)
                    container.setPadding(
                        sizeStart,
                        container.paddingTop,
                        container.paddingRight,
                        container.paddingBottom
                    )
                }
            } else {
                if (paddingEnd != null) {
                    val end = paddingEnd
                    val container = divider
                    val sizeEnd: Int = DurationFormatter.g(end)
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        sizeEnd,
                        container.paddingBottom
                    )
                }
            }
            title?.let { titleStr ->
                val tv = dividerTitle
                tv.setText(titleStr)
                tv.setAllCaps(allCaps)
                // The title's gap from the line uses the dialog_bottom_divider_title_padding
                // dimension, on the right in left-to-right layouts and on the left in
                // right-to-left ones.
                if (!isRtl) {
                    val endPadding =
                        tv.resources.getDimensionPixelSize(R.dimen.dialog_bottom_divider_title_padding)
                    tv.setPadding(
                        tv.paddingLeft,
                        tv.paddingTop,
                        endPadding,
                        tv.paddingBottom
                    )
                } else {
                    val startPadding =
                        tv.resources.getDimensionPixelSize(R.dimen.dialog_bottom_divider_title_padding)
                    tv.setPadding(
                        startPadding,
                        tv.paddingTop,
                        tv.paddingRight,
                        tv.paddingBottom
                    )
                }
            }
            // An empty string collapses the title with GONE, so the row shows only the line and
            // takes no space for text.
            if (title.isNullOrEmpty()) {
                dividerTitle.visibility = View.GONE
            }
        }
    }

    fun setTitle(
        title: String,
        allCaps: Boolean,
        @ColorRes titleColor: Int? = null,
        titleSize: Float? = null,
        style: Int? = null
    ) {
        // The safe call skips everything when the layout had no tvMessage; otherwise the hidden
        // title becomes visible.
        messageView?.run {
            visibility = View.VISIBLE
            setText(title)
            setAllCaps(allCaps)
            // setTypeface(typeface, style) keeps the current font family and changes only its
            // style, e.g. Typeface.BOLD.
            style?.let { setTypeface(typeface, it) }
            titleColor?.let { setTextColor(q_2.b(resources, it)) }
            // The one-argument setTextSize reads the value as sp, whereas addText converts its
            // size to pixels itself.
            titleSize?.let { setTextSize(it) }
        }
    }

    // Convenience wrapper using string resource
    fun setTitleFromResource(
        @StringRes res: Int,
        isBold: Boolean = false
    ) {
        val title = context.getString(res)
        // A null style leaves the typeface as it is; colour and size are not passed, so they keep
        // the layout values.
        setTitle(title, false, null, null, if (isBold) android.graphics.Typeface.BOLD else null)
    }

    fun addSpace(height: Float = 0f) {
        inflater?.let {
            val binding = it.inflate(R.layout.dialog_bottom_space, container, false)
            binding?.let {
                // A height of 0 keeps the height from dialog_bottom_space; any other value
                // replaces it after DurationFormatter.g.
                if (height != 0f) {
                    val params = binding.layoutParams
                    params.height = DurationFormatter.g(height)
                    binding.layoutParams = params
                }
                container?.addView(binding)
            }
        }
    }

    /**
     * Options with the same groupId share one RadioGroup, and its checked changes are reported
     * with that tag. With DEFAULT_FLAG the group goes straight into `container`. Any other
     * choiceMode puts every group into one shared "radio_group_multi" wrapper, created by the first
     * such call. So mixing types 1 and 3 in one sheet uses whichever layout came first.
     */
    fun addRadioOption(
        @StringRes titleRes: Int,
        isChecked: Boolean = false,
        groupId: String? = null,
        weight: Float = 0.5f,
        choiceMode: Int = DEFAULT_FLAG
    ) {
        val title = context.getString(titleRes)
        // The string resource ID doubles as the button's view ID, so the checked ID a RadioGroup
        // reports is the titleRes of the chosen option.
        val id: Int? = titleRes

        var parentContainer: ViewGroup? = container
        // Example: choiceMode 1 with no wrapper yet inflates dialog_bottom_group_double, tags it
        // and adds it to container; the next non-default call finds that wrapper by its tag and
        // reuses it.
        if (choiceMode != DEFAULT_FLAG) {
            val existingGroupContainer = parentContainer?.findViewWithTag<ViewGroup>("radio_group_multi")
            if (existingGroupContainer == null) {
                val groupLayoutRes = when (choiceMode) {
                    1 -> R.layout.dialog_bottom_group_double
                    else -> R.layout.dialog_bottom_group_scrollable
                }
                val groupContainer = inflater?.inflate(groupLayoutRes, container, false) as ViewGroup
                groupContainer.id = View.generateViewId()
                groupContainer.tag = "radio_group_multi"
                container?.addView(groupContainer)
                parentContainer = groupContainer
            } else {
                parentContainer = existingGroupContainer
            }
            // In mode 3 the RadioGroup goes into the wrapper's group_content child rather than
            // into the wrapper itself.
            if (choiceMode == 3) {
                val contentContainer = parentContainer.findViewById<View>(R.id.group_content) as ViewGroup
                parentContainer = contentContainer
            }
        }

        // The tag is groupId, or "radio_group" when it is null, so calls without a groupId all
        // append to one shared group; a new tag creates a new RadioGroup whose listener reports
        // changes under that tag.
        val rg = container?.findViewWithTag<RadioGroup>(groupId ?: "radio_group")
            ?: (inflater?.inflate(R.layout.dialog_bottom_radio_group, container, false) as RadioGroup)
                .apply {
                    val radioGroup = this
                    radioGroup.id = View.generateViewId()
                    radioGroup.tag = groupId ?: "radio_group"
                    radioGroup.setOnCheckedChangeListener(
                        SheetRadioGroupListener(
                            this@SheetView,
                            groupId ?: "radio_group"
                        )
                    )

                    // Mode 1 gives the group zero width and the given weight, so two groups at the
                    // default 0.5 split the double layout evenly; mode 3 fills its parent; other
                    // modes keep the params set at inflation.
                    when (choiceMode) {
                        1 -> {
                            val params = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.weight = weight
                            radioGroup.layoutParams = params
                        }
                        3 -> {
                            radioGroup.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    }
                    parentContainer?.addView(radioGroup)
                }

        val rb = inflater?.inflate(R.layout.dialog_bottom_radio, rg, false) as RadioButton
        val radioButton = rb
        radioButton.id = id ?: View.generateViewId()
        radioButton.text = title
        // Setting isChecked before addView lets RadioGroup take the button as its checked child
        // when it is added, unchecking any option checked earlier.
        radioButton.isChecked = isChecked
        rg.addView(radioButton)
    }

    fun addButton(
        title: String,
        icon: Any? = null,
        allCaps: Boolean,
        gravity: Int? = null,
        groupTag: String? = null,
        height: Int? = null,
        weight: Float? = null,
        paddingSpace: Int? = null,
        onInflated: Callback? = null,
        onClick: Callback? = null) {

        // Without groupTag the button becomes a full-width row in container; with one, it joins a
        // horizontal group found or created under that tag.
        if (groupTag == null) {
            inflater?.let {
                val binding = it.inflate(R.layout.dialog_bottom_button, container, false)
                val ivIcon = binding.findViewById<AppCompatImageView>(R.id.ivIcon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + binding.resources.getResourceName(R.id.ivIcon)
                    )
                val tvTitle = binding.findViewById<TextView>(R.id.tvTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + binding.resources.getResourceName(R.id.tvTitle)
                    )
                val titleView = tvTitle
                val rootView = binding as LinearLayout
                with(titleView) {
                    text = title
                    setAllCaps(allCaps)
                    gravity?.let { gravity -> setGravity(gravity) }
                }
                with(rootView) { setOnClickListener(SheetButtonClickListener(onClick, this@SheetView, 0)) }
                when {
                    // A non-zero Int is used as a drawable resource; another non-null icon is
                    // loaded by Glide with a circular crop and no tint, so the image keeps its own
                    // colours; null hides the icon.
                    icon is Int && icon != 0 -> ivIcon.setImageResource(icon)
                    icon != null -> {
                        ivIcon.setImageTintList(null)
                        val options = RequestOptions.circleCropTransform()
                        Glide.with(ivIcon)
                            .load(icon)
                            .apply(options)
                            .into(ivIcon)
                    }
                    else -> ivIcon.visibility = View.GONE
                }

                container?.addView(rootView)

                // Runs after the row is added to container, so the callback receives a view that
                // already has its parent.
                onInflated?.invoke(rootView)
            }
            return
        }

        // Searched through container's whole subtree, so every call with the same groupTag adds to
        // the same horizontal row.
        var groupContainer = container?.findViewWithTag<ViewGroup>(groupTag)
        if (groupContainer == null) {
            groupContainer = inflater?.inflate(R.layout.dialog_bottom_button_horizontal_group, container, false) as ViewGroup
            groupContainer.id = View.generateViewId()
            groupContainer.tag = groupTag
            container?.addView(groupContainer)
        }

        inflater?.let {
            val binding = it.inflate(R.layout.dialog_bottom_button_horizontal, groupContainer, false)
            val ivIcon = binding.findViewById<AppCompatImageView>(R.id.ivIconHoz)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.ivIconHoz)
                )
            val tvTitle = binding.findViewById<TextView>(R.id.tvTitleHoz)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.tvTitleHoz)
                )
            val titleView = tvTitle
            val rootView = binding as LinearLayout
            with(titleView) {
                text = title
                setAllCaps(allCaps)
            }
            with(rootView) { setOnClickListener(SheetButtonClickListener(onClick, this@SheetView, 1)) }
            when {
                icon is Int && icon != 0 -> ivIcon.setImageResource(icon)
                icon != null -> {
                    ivIcon.setImageTintList(null)
                    val options = RequestOptions.circleCropTransform()
                    Glide.with(ivIcon)
                        .load(icon)
                        .apply(options)
                        .into(ivIcon)
                }
                else -> ivIcon.visibility = View.GONE
            }
            // Zero width with a weight lets LinearLayout share the row, e.g. three buttons of
            // weight 1 each get a third; the height is WRAP_CONTENT unless one is given.
            val heightLocal: Int = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val buttonParams = LinearLayout.LayoutParams(0, heightLocal)
            if (weight != null) {
                buttonParams.weight = weight
            }

            // Example with paddingSpace 16: the first button sees childCount 0 and gets 16 at
            // start and end; the second sees 1 and also gets 16 and 16; the third sees 2, so the
            // previous button's end margin drops to 8 and the new one gets 8 start, 16 end.
            if (paddingSpace != null) {
                val viewsSize: Int = groupContainer.childCount
                if (viewsSize <= 1) {
                    buttonParams.marginStart = paddingSpace
                    buttonParams.marginEnd = paddingSpace
                } else {
                    // Split the spacing between the previous button and this one
                    val lastView = groupContainer.children.filterIndexed { i, _ -> i == viewsSize - 1 }.firstOrNull()
                    (lastView?.layoutParams as? LinearLayout.LayoutParams)?.marginEnd = (paddingSpace / 2)
                    buttonParams.marginStart = (paddingSpace / 2)
                    buttonParams.marginEnd = paddingSpace
                }
            }
            rootView.layoutParams = buttonParams
            groupContainer.addView(rootView)
            onInflated?.invoke(rootView)
        }
    }

    /**
     * The listener is told before the dialog closes and is then cleared, so a second dismiss()
     * does not report again; with no dialog it still receives null and the flag.
     */
    fun dismiss() {
        dismissListener?.invoke(dialog, cancelled)
        dismissListener = null
        dialog?.dismiss()
    }

    /**
     * Builds an AlertDialog with one positive button labelled from builder2.first. The dialog is
     * kept in `dialog` so dismiss() can close it.
     */
    fun showInDialog(builder2: ParsedPair<String, (() -> Unit)?>) {
        // Same finishing guard and Activity cast as show(); application is stored, but no
        // configuration callbacks are registered on this path.
        if (context is Activity && (context as Activity).isFinishing) return
        application = (context as Activity).application
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AppTheme_Alert)
        builder.setOnKeyListener(SheetKeyListener(this, 1))
        builder.setPositiveButton(builder2.first as CharSequence, SheetDialogClickListener(builder2, 0))
            .setView(this)
            .setOnDismissListener(SheetDismissListener(this, 1))
        // Cleared so a later dismiss() reports nothing for this dialog; dismissal is handled by
        // the listeners attached to the builder.
        dismissListener = null
        // create() builds the AlertDialog without showing it.
        dialog = builder.create()
        // Only the container's bottom padding is zeroed; the other sides are read back from it,
        // with 0 used if it is null.
        container?.setPadding(container?.paddingLeft ?: 0, container?.paddingTop ?: 0, container?.paddingRight ?: 0, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Errors from removing children are swallowed so the unregistering and the reference
        // clearing below still run.
        try {
            removeAllViews()
        } catch (e: Throwable) {
        }
        // application is still null when neither show() nor showInDialog() ran, and the unregister
        // call is then skipped.
        configCallbacks?.let { callbacks ->
            application?.unregisterComponentCallbacks(callbacks)
        }
        configCallbacks = null
        dialog = null
        pendingCallback = null
        application = null
        container = null
        // With inflater, container and configCallbacks cleared, this instance does not register
        // callbacks again on a later show().
        inflater = null
    }

    companion object {
        /**
         * The choiceMode value for radio groups that go straight into container, with no shared
         * wrapper.
         */
        const val DEFAULT_FLAG = 0
    }
}
