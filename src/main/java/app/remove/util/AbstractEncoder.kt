/*
 * Gathers static helpers in a companion object and a base class for encoders. The helpers work
 * independently of each other. They cover view geometry and measuring, small list and stack
 * builders, dp conversions, a binary search, coroutine continuation wrappers, text styling, and
 * Compose functions that draw a before/after image pair or show a dialog. Each Compose function
 * opens a restart group, emits content, and registers a restart lambda; three of them first
 * resolve parameters from a defaults bitmask. In the encoder half, each element-level call runs
 * encodeElement, then a per-value method, and String, Float, Double, Boolean, Char and enum values
 * end in encodeNonSerializable, which throws.
 */
package app.remove.util

import android.content.Context
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.core.view.ViewCompat
import app.serial.SerializationException
import com.google.common.base.Predicate
import compare.AfterImageDraw
import compare.BeforeAfterCanvasRestart
import compare.BeforeImageDraw
import compare.ImageCompareBoxContent
import compare.ImageCompareDefaults
import compare.ImageCompareRestart
import compare.SizedBeforeAfterCanvasRestart
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Stack
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import m0.d
import m0.m2_2
import e1.a
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import transform.TransformInfo

/**
 * Subclasses must implement D, g, l and r, which take Int, Byte, Long and Short values. Every
 * other value method throws SerializationException unless a subclass overrides it. a and t return
 * this, so one instance encodes nested structures too.
 */
abstract class AbstractEncoder : iq.a_2, mn.d_2, mn.b_2 {

    companion object {

        @JvmField
        var sharedInstance: oi.g0_2? = null

        /**
         * Throws a message-less IllegalArgumentException when expression is false and does nothing
         * otherwise.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun describeOverflow(result: Int): String {
            // Codes 1, 2 and 3 give Clip, Ellipsis and Visible; 0, negatives and anything above 3
            // give Invalid.
            return if (result == 1) {
                "Clip"
            } else if (result == 2) {
                "Ellipsis"
            } else if (result == 3) {
                "Visible"
            } else {
                "Invalid"
            }
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            // Declared to return Nothing, so a call can stand in any expression position; it
            // always throws.
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            // A non-empty call is wrapped with asList, giving a fixed-size list backed by the
            // vararg array; an empty call returns the shared emptyList().
            return if (elements.size > 0) elements.asList() else {
                emptyList()
            }
        }

        @JvmStatic
        fun dpToPixels(context: Context, dp: Float): Float {
            val metrics = context.resources.displayMetrics
            // The converted value is truncated to a whole pixel count before returning as Float.
            // For example, 1.5 dp at density 2.625 gives 3.9375 and returns 3.0; dpToPx below
            // keeps the fraction.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                metrics
            ).toInt().toFloat()
        }

        /**
         * Places the drawable's intrinsic size, scaled by the image matrix's scale entries, at the
         * center of the locally visible rect. The result is in view-local coordinates. Translation
         * entries of the image matrix are not read, so the returned rect is centered whenever a
         * drawable is present.
         */
        @JvmStatic
        fun getDisplayedImageRect(imageView: ImageView, matrix: Matrix): RectF {
            val imageRect = RectF()

            // Check if the drawable is null to avoid exceptions
            if (imageView.drawable == null) {
                return imageRect
            }

            // Retrieve the current transformation matrix of the ImageView
            val imageMatrix = FloatArray(9)
            // getValues fills the nine entries in row-major order, which is why MSCALE_X and
            // MSCALE_Y can index the array directly.
            imageView.getImageMatrix().getValues(imageMatrix)

            // Retrieve the scaleX and scaleY of the transformation
            val scaleX = imageMatrix[Matrix.MSCALE_X]
            val scaleY = imageMatrix[Matrix.MSCALE_Y]

            // Get the actual dimensions of the drawable
            val width = imageView.drawable.intrinsicWidth.toFloat()
            val height = imageView.drawable.intrinsicHeight.toFloat()

            // Calculate the displayed dimensions
            val displayedWidth = com.google.android.material.internal.k_2.v(width * scaleX)
            val displayedHeight = com.google.android.material.internal.k_2.v(height * scaleY)

            // Adjust the rect to be centered in the ImageView
            val rect = Rect()
            // getLocalVisibleRect measures only the part of the view not clipped, so a partly
            // hidden view centers the image against that part.
            imageView.getLocalVisibleRect(rect)
            val viewWidth = rect.width()
            val viewHeight = rect.height()

            // Example: a visible rect of 1080 by 1500 and a displayed size of 1080 by 810 give
            // left 0 and top 345. An image larger than the visible area gets a negative left or
            // top.
            val top = (viewHeight - displayedHeight) / 2
            val left = (viewWidth - displayedWidth) / 2

            imageRect.set(
                left.toFloat(),
                top.toFloat(),
                (left + displayedWidth).toFloat(),
                (top + displayedHeight).toFloat()
            )

            return imageRect
        }

        /**
         * Passes 0, size - 1 and 1 to qk.g_2; for an empty collection the second argument is -1.
         */
        @JvmStatic
        fun indicesOf(collection: Collection<*>): qk.g_2 =
            qk.g_2(0, collection.size - 1, 1)

        @JvmStatic
        fun toPorterDuffMode(
            mode: Int,
            defaultMode: PorterDuff.Mode?
        ): PorterDuff.Mode? {
            // Only six integer codes are mapped. Any other code, including 0 and negatives,
            // returns defaultMode unchanged, and that may be null.
            return when (mode) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> defaultMode
            }
        }

        @JvmStatic
        fun findRootViewGroup(view: View?): ViewGroup? {
            if (view == null) {
                return null
            }
            val rootView = view.rootView
            val content = rootView.findViewById<ViewGroup>(android.R.id.content)

            // Prefers the content frame found under the root. Otherwise it falls back to the root
            // itself when that is a ViewGroup other than the passed view. A view that is its own
            // root therefore gives null.
            return if (content != null) content
            else if (rootView != view && rootView is ViewGroup) rootView
            else null
        }

        @JvmStatic
        fun wrapRootContainer(view: View?): i9.d0_2? {
            val rootViewGroup = findRootViewGroup(view)
            // Gives null when findRootViewGroup finds nothing; i9.d0_2 is built only around a
            // non-null group.
            return rootViewGroup?.let { i9.d0_2(it) }
        }

        @JvmStatic
        fun isTouchWithinView(event: MotionEvent, targetView: View?): Boolean {
            if (targetView == null) return false

            // Get absolute screen coordinates of the view
            val viewRect = Rect()
            // getGlobalVisibleRect fills screen coordinates, the same space as rawX and rawY used
            // below.
            targetView.getGlobalVisibleRect(viewRect)

            // Expand the bounds by 50 px on every side
            viewRect.apply {
                // Negative insets grow the rect, so a view at 100,100 to 200,200 becomes 50,50 to
                // 250,250. Rect.contains excludes the right and bottom edges, so a raw x of 249 is
                // inside and 250 is outside.
                inset(-50, -50)
            }

            // Check if touch coordinates are within the view's bounds
            return viewRect.contains(event.rawX.toInt(), event.rawY.toInt())
        }

        @JvmStatic
        fun getMenuHeight(currentTool: EditorTool, activity: EditorActivity): Int {
            // This when is exhaustive over EditorTool, so adding a tool needs a branch here.
            // TEXT reuses the stickers menu height.
            return when (currentTool) {
                // getDimensionPixelSize converts each dimension resource to whole pixels for the
                // current display.
                EditorTool.FILTER -> activity.resources.getDimensionPixelSize(R.dimen.editor_filter_menu_height)
                EditorTool.CROP -> activity.resources.getDimensionPixelSize(R.dimen.editor_crop_menu_height)
                EditorTool.ADJUST -> activity.resources.getDimensionPixelSize(R.dimen.editor_adjust_menu_height)
                EditorTool.TEXT -> activity.resources.getDimensionPixelSize(R.dimen.editor_stickers_menu_height)
                EditorTool.STICKERS -> activity.resources.getDimensionPixelSize(R.dimen.editor_stickers_menu_height)
            }
        }

        /**
         * Sizes square so that its content area, the size minus padding on each side, has width
         * over height equal to aspectRatio, filling one axis fully. Example: width 1000, height
         * 800 and padding 50 leave 900 by 700, a ratio of about 1.29. An aspectRatio of 1.0 takes
         * the first branch and gives 800 by 800; 2.0 takes the second and gives 1000 by 550.
         */
        @JvmStatic
        fun fitViewToAspectRatio(
            square: View,
            aspectRatio: Float,
            width: Int,
            height: Int,
            padding: Float
        ) {
            // A zero width returns without touching the layout params.
            if (width == 0) return

            val totalVerticalPadding = padding * 2
            val totalHorizontalPadding = padding * 2

            val availableWidth = width - totalHorizontalPadding
            val availableHeight = height - totalVerticalPadding

            val widthToHeightRatio = availableWidth / availableHeight

            if (widthToHeightRatio > aspectRatio) {
                // Width exceeds target aspect ratio
                val lp = square.layoutParams as ViewGroup.LayoutParams
                // padding.toInt() truncates before doubling, so a padding of 10.6 adds 20, not 21.
                lp.width = padding.toInt() * 2 + (availableHeight * aspectRatio).toInt()
                lp.height = height

                // Reassigning layoutParams makes the view request a new layout; changing the
                // fields of lp alone would not.
                square.layoutParams = lp
            } else if (widthToHeightRatio <= aspectRatio) {
                // Width is within or below target aspect ratio
                val lp = square.layoutParams as ViewGroup.LayoutParams
                lp.width = width
                lp.height = padding.toInt() * 2 + (availableWidth / aspectRatio).toInt()

                square.layoutParams = lp
            }
        }

        @JvmStatic
        fun applyViewTransform(view: View, info: TransformInfo) {
            // The same scale goes to both axes. Translations are applied as given, and rotation is
            // in degrees around the view's pivot.
            val scale = info.scale
            view.scaleX = scale
            view.scaleY = scale

            val translateXInPixels = info.translationX
            val translateYInPixels = info.translationY

            view.translationX = translateXInPixels
            view.translationY = translateYInPixels

            view.rotation = info.rotation
        }

        /**
         * Builds one MeasureSpec per axis from the given size and mode and measures view with
         * them. Afterwards its measuredWidth and measuredHeight reflect those limits.
         */
        @JvmStatic
        fun measureView(
            view: View,
            availableWidth: Int,
            availableHeight: Int,
            widthMode: Int,
            heightMode: Int
        ) {
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight

            var childWidth = availableWidth
            var childHeight = availableHeight

            // A view that is gone takes no space
            if (view.visibility == View.GONE) {
                // Both sizes become 0 for a GONE view, but view.measure still runs with the passed
                // modes.
                childHeight = 0
                childWidth = childHeight
            }

            val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidth, widthMode)
            val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childHeight, heightMode)

            view.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            view.measuredWidth
            view.measuredHeight
        }

        @JvmStatic
        fun measureAtMost(view: View, availableWidth: Int, availableHeight: Int) {
            // AT_MOST on both axes lets the view pick any size up to availableWidth by
            // availableHeight.
            measureView(
                view,
                availableWidth,
                availableHeight,
                View.MeasureSpec.AT_MOST,
                View.MeasureSpec.AT_MOST
            )
        }

        @JvmStatic
        fun peekOrNull(stack: Stack<*>): Any? {
            // Checks isNotEmpty first because Stack.peek throws EmptyStackException on an empty
            // stack.
            return if (stack.isNotEmpty()) stack.peek() else null
        }

        @JvmStatic
        fun toSingletonOrEmpty(list: List<Any?>): List<Any?> {
            return when (list.size) {
                // Empty input gives emptyList(), one element gives an immutable singleton list, and
                // larger lists are returned as passed.
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        @JvmStatic
        fun listOfNullable(element: Any?): List<Any?> {
            // A null element gives emptyList(), not a list containing null.
            return element?.let { singletonListOf(it) } ?: emptyList()
        }

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Float {
            // Unlike dpToPixels, returns the unrounded product; for example, 3 dp at density 2.625
            // gives 7.875.
            val resources = context.getResources()
            val metrics = resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                metrics
            )
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // Returns -1 for an empty list.
            return list.size - 1
        }

        @JvmStatic
        fun isEqual(value1: Int, value2: Int): Boolean {
            return value1 == value2
        }

        @JvmStatic
        fun readTextFile(file: File): String {
            // The whole file is read into one String, and use closes the reader even when reading
            // throws.
            return file.reader(Charsets.UTF_8).use { it.readText() }
        }

        @JvmStatic
        fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> {
            // ArrayList(Collection) copies the elements, so the result is mutable and independent
            // of the vararg array.
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun requireNotNull(value: Any?) {
            if (value == null) {
                // Any non-null value passes silently; nothing is returned.
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            // Gives the same result as arrayListOfElements: a new mutable list, empty for no
            // arguments.
            return if (elements.isEmpty()) {
                ArrayList()
            } else {
                ArrayList(elements.asList())
            }
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // The list is immutable with exactly one element, and that element may itself be null.
            val items: List<Any?> = Collections.singletonList(element)
            return items
        }

        /**
         * Resolves defaulted parameters and builds an optional semantics modifier from
         * accessibilityDescription. It then passes both images with the resolved settings to
         * ImageCompareBoxContent inside androidx.compose.foundation.layout.a_2.a. modifier must be
         * non-null unless bit 1 of defaults is set, because it is dereferenced with !!.
         */
        @JvmStatic
        fun ImageCompareContent(
            modifier: Modifier?,
            beforeImage: ImageBitmap,
            afterImage: ImageBitmap,
            onDividerMoved: Function0<*>?,
            contentAlignment: Alignment?,
            contentScale: ContentScale?,
            accessibilityDescription: String?,
            alpha: Float,
            colorFilter: ColorFilter?,
            imageId: Int,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Must stay paired with the endRestartGroup at the end; Composer tracks groups as a
            // stack.
            composer.startRestartGroup(-1897585716)

            var semanticsModifier: Modifier = Modifier
            var mModifier = modifier
            var mOnDividerMoved = onDividerMoved
            var mContentAlignment = contentAlignment
            var mContentScale = contentScale
            var mAccessibilityDescription = accessibilityDescription
            var mAlpha = alpha
            var mColorFilter = colorFilter
            var mImageId = imageId
            var mChanged = changed

            // Each bit of defaults marks a parameter left at its default value
            if ((defaults and 1) != 0) {
                // Bits 2 and 4 are never tested, so beforeImage and afterImage are always taken as
                // passed. Example: defaults 48 sets contentAlignment to Center and contentScale to
                // Fit and leaves the rest as passed.
                mModifier = semanticsModifier
            }

            if ((defaults and 8) != 0) {
                mOnDividerMoved = ImageCompareDefaults.dividerCallback
            }

            if ((defaults and 16) != 0) {
                mContentAlignment = Alignment.Center
            }

            if ((defaults and 32) != 0) {
                mContentScale = ContentScale.Fit
            }

            if ((defaults and 64) != 0) {
                mAccessibilityDescription = null
            }

            if ((defaults and 128) != 0) {
                mAlpha = 1.0f
            }

            if ((defaults and 256) != 0) {
                mColorFilter = null
            }

            if ((defaults and 512) != 0) {
                // Removes the bits selected by the mask's complement from changed and forces
                // imageId to 1.
                mChanged = changed and 1879048192.inv()
                mImageId = 1
            }

            // Semantics are added only for a non-null description. Otherwise semanticsModifier
            // stays the empty Modifier, and then leaves mModifier unchanged.
            if (mAccessibilityDescription != null) {
                composer.startReplaceableGroup(477809889)
                val descriptionChanged = composer.changed(mAccessibilityDescription)
                var properties = composer.rememberedValue()

                // The remembered properties are rebuilt only when the description changed or
                // nothing is stored yet, so recompositions with the same text reuse the stored
                // object.
                if (descriptionChanged || properties === Composer.Empty) {
                    properties = u.j1_2(mAccessibilityDescription, 26)
                    composer.updateRememberedValue(properties)
                }
                composer.endReplaceableGroup()
                semanticsModifier = w1.l_2.a(semanticsModifier, properties as Function1<*, *>?)
            }

            androidx.compose.foundation.layout.a_2.a(
                mModifier!!.then(semanticsModifier),
                mContentAlignment,
                false,
                composableLambda(
                    composer,
                    1835571746,
                    true,
                    ImageCompareBoxContent(
                        beforeImage,
                        mContentScale,
                        mOnDividerMoved,
                        afterImage,
                        mAlpha,
                        mColorFilter,
                        mImageId
                    )
                ),
                composer,
                ((mChanged shr 9) and 112) or 3072,
                4
            )

            // A non-null scope stores ImageCompareRestart so Compose can call this function again.
            // It receives the resolved values but the original changed and defaults, so the
            // default bits are applied again on restart.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = ImageCompareRestart(
                    mModifier,
                    beforeImage,
                    afterImage,
                    mOnDividerMoved,
                    mContentAlignment,
                    mContentScale,
                    mAccessibilityDescription,
                    mAlpha,
                    mColorFilter,
                    mImageId,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Emits one layout node, with its measure policy from y.m_2.c and TopStart alignment,
         * holding two draw calls. BeforeImageDraw gets modifier as is; AfterImageDraw gets
         * modifier after androidx.compose.ui.graphics.a_2.i. Bits 64, 128 and 256 of defaults
         * reset alpha to 1, colorFilter to null and filterQuality to 1.
         */
        @JvmStatic
        fun BeforeAfterCanvas(
            modifier: Modifier?,
            beforeImage: ImageBitmap,
            afterImage: ImageBitmap,
            startInteraction: Long,
            animationSpec: Int,
            sliderWidth: Int,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: Int,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-2132404175)
            val currentAlpha: Float = if ((defaults and 64) != 0) 1f else alpha
            val currentColorFilter: ColorFilter? = if ((defaults and 128) != 0) null else colorFilter
            var currentFilterQuality = filterQuality
            val currentChanged: Int
            if ((defaults and 256) != 0) {
                // Keeps only the bits of changed set in this mask, together with forcing
                // filterQuality to 1.
                currentChanged = changed and 0xf1ffffff.toInt()
                currentFilterQuality = 1
            } else {
                currentChanged = changed
            }
            // This throws ClassCastException unless beforeImage is an ImageBitmap. Both draw layers
            // use this source size, so the after image is drawn at the before image's dimensions.
            val beforeBitmap = beforeImage as ImageBitmap
            val sourceWidth = beforeBitmap.a.getWidth()
            val sourceHeight = beforeBitmap.a.getHeight()

            // Box layout holding both canvases
            composer.startReplaceableGroup(733328855)
            val localModifier = Modifier
            val centeredBox = y.m_2.c(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = t1.k_2.b
            val composedModifier = androidx.compose.ui.layout.a_2.h(localModifier)

            // If the composer's applier is not an Applier, invalidApplier is called, and the
            // NullPointerException stops the function from going on.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }

            composer.startReusableNode()

            // On first insertion a node is created from nodeFactory; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            vg.m_2.O(composer, centeredBox, t1.k_2.f)
            vg.m_2.O(composer, localMap, t1.k_2.e)
            val setCompositeKeyHash = t1.k_2.i
            // The composite key hash is written only on insertion or when the remembered value
            // differs, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                r2.c_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composedModifier.invoke(m2_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // The before layer is drawn first and the after layer second, so the after layer
            // paints over it wherever both draw.
            androidx.compose.foundation.a_2.a(
                modifier,
                BeforeImageDraw(
                    sliderWidth, animationSpec, beforeImage, sourceWidth, sourceHeight,
                    currentAlpha, currentColorFilter, currentFilterQuality
                ),
                composer,
                currentChanged and 14
            )

            // Only this second layer's modifier passes through androidx.compose.ui.graphics.a_2.i,
            // and its changed flags are passed as 0.
            androidx.compose.foundation.a_2.a(
                androidx.compose.ui.graphics.a_2.i(
                    modifier,
                    0f,
                    0f,
                    0.99f,
                    0f,
                    0f,
                    null,
                    false,
                    131067
                ),
                AfterImageDraw(
                    animationSpec, startInteraction, sliderWidth, afterImage, sourceWidth, sourceHeight,
                    currentAlpha, currentColorFilter, currentFilterQuality
                ),
                composer,
                0
            )

            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // Restarts reuse the resolved alpha, color filter and filter quality together with
                // the original changed and defaults.
                recomposeScope.d = BeforeAfterCanvasRestart(
                    modifier,
                    beforeImage,
                    afterImage,
                    startInteraction,
                    animationSpec,
                    sliderWidth,
                    currentAlpha,
                    currentColorFilter,
                    currentFilterQuality,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Applies width and height to modifier through androidx.compose.foundation.layout.d_2.f
         * and truncates animationSpec and sliderWidth to Int, so 12.7 becomes 12. It then calls
         * BeforeAfterCanvas with defaults 0, so every resolved value is passed explicitly. Bits
         * 256, 512 and 1024 of defaults reset alpha, colorFilter and filterQuality.
         */
        @JvmStatic
        fun SizedBeforeAfterCanvas(
            modifier: Modifier?,
            beforeImage: ImageBitmap,
            afterImage: ImageBitmap,
            startInteraction: Long,
            animationSpec: Float,
            sliderWidth: Float,
            width: Float,
            height: Float,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: Int,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1537286763)
            val currentAlpha: Float = if ((defaults and 256) != 0) 1f else alpha
            val currentColorFilter: ColorFilter? = if ((defaults and 512) != 0) null else colorFilter
            var currentFilterQuality = filterQuality
            val currentChanged1: Int
            if ((defaults and 1024) != 0) {
                currentChanged1 = changed1 and 14.inv()
                currentFilterQuality = 1
            } else {
                currentChanged1 = changed1
            }
            val sizedModifier = androidx.compose.foundation.layout.d_2.f(modifier, width, height)
            // The outer changed and changed1 bits are shifted and masked into the positions passed
            // to BeforeAfterCanvas, so changing either parameter list means updating these masks
            // too.
            val shiftedChanged = changed shr 6
            BeforeAfterCanvas(
                sizedModifier,
                beforeImage,
                afterImage,
                startInteraction,
                animationSpec.toInt(),
                sliderWidth.toInt(),
                currentAlpha,
                currentColorFilter,
                currentFilterQuality,
                composer,
                (changed and 0x1c00) or 0x240 or (0x380000 and shiftedChanged) or
                        (shiftedChanged and 0x1c00000) or ((currentChanged1 shl 24) and 0xe000000),
                0
            )

            // Closes the restart group this function opened; BeforeAfterCanvas opens and closes
            // its own.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.d = SizedBeforeAfterCanvasRestart(
                    modifier,
                    beforeImage,
                    afterImage,
                    startInteraction,
                    animationSpec,
                    sliderWidth,
                    width,
                    height,
                    currentAlpha,
                    currentColorFilter,
                    currentFilterQuality,
                    changed,
                    changed1,
                    defaults
                )
            }
        }

        /**
         * When the caller's bits for a callback are empty, the code records whether that callback
         * changed: 4 or 2 for onTryNowClick, and 32 or 16 for onDismissRequest. For example,
         * changed 0 with both callbacks unchanged gives flags 18, and 18 and 91 is 18. The body is
         * then skipped while the composer is skipping. Otherwise com.bumptech.glide.d_2.i runs
         * with onDismissRequest, n2.j_2() and a composable lambda holding both callbacks.
         */
        @JvmStatic
        fun TryNowDialog(onTryNowClick: Function0<*>, onDismissRequest: Function0<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(346361423)
            var flags = changed

            // Record whether the callbacks changed since the last composition
            if ((changed and 14) == 0) {
                flags = (if (composer.changedInstance(onTryNowClick)) 4 else 2) or changed
            }

            if ((changed and 112) == 0) flags = flags or (if (composer.changedInstance(onDismissRequest)) 32 else 16)

            if ((flags and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                com.bumptech.glide.d_2.i(
                    onDismissRequest,
                    n2.j_2(),
                    composableLambda(composer, -1316630362, true, v.ImagesOrTryNowLambda(14, onTryNowClick, onDismissRequest)),
                    composer,
                    ((flags shr 3) and 14) or 432,
                    0
                )
            }

            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.d = u.TryNowDialogRestart(onTryNowClick, onDismissRequest, changed, 7)
            }
        }

        /**
         * setTextSize(float) reads the size in sp. setTextAppearance runs after the size and color
         * are set, and an appearance resource can set both, so it may replace them. textFlags
         * assigns the paint flags wholesale, so any flag missing from it, such as anti-aliasing,
         * is cleared.
         */
        @JvmStatic
        fun applyTextStyle(textView: TextView, styleBuilder: TextStyleBuilder) {
            // Apply font size
            textView.setTextSize(styleBuilder.textSize)

            // Apply font color
            textView.setTextColor(styleBuilder.textColor)

            // Apply alignment if specified
            styleBuilder.gravity?.let { gravity ->
                textView.gravity = gravity.toInt()
            }

            // Apply text appearance if specified
            styleBuilder.textAppearance?.let { appearance ->
                textView.setTextAppearance(appearance.toInt())
            }

            // Apply background color if specified
            styleBuilder.backgroundColor?.let { color ->
                textView.setBackgroundColor(color.toInt())
            }

            // Apply typeface style if specified
            styleBuilder.textStyle?.let { style ->
                textView.setTypeface(textView.typeface, style.toInt())
            }

            // Apply text flags if specified
            styleBuilder.textFlags?.let { flags ->
                textView.paint.flags = flags.toInt()
            }
        }

        /**
         * Binary search over the whole list, which must be ordered so that the sign of
         * ub.m_2.g(element, value) rises along it. Returns the matching index, or -(insertion
         * point + 1) when there is no match. Example with size 3: k starts at 1, and a negative
         * sign sets i to 2. Then k is 2, and a positive sign sets j to 1, ending the loop and
         * returning -3.
         */
        @JvmStatic
        fun indexOf(list: ArrayList<*>, value: Comparable<*>?): Int {
            var i = 0
            var j = list.size
            val size = list.size
            if (j < 0) throw java.lang.IllegalArgumentException("fromIndex (0) is greater than toIndex ($j).")
            if (j > size) throw java.lang.IndexOutOfBoundsException("toIndex ($j) is greater than size ($size).")
            j--
            while (i <= j) {
                // ushr keeps the midpoint non-negative even if i + j overflows Int.
                val k = (i + j).ushr(1)
                val cmp = ub.m_2.g(list[k] as Comparable<*>?, value)
                if (cmp < 0) i = k + 1 else if (cmp > 0) j = k - 1 else return k
            }
            return -(i + 1)
        }

        @JvmStatic
        fun createComponent(applicationContext: String, storagePermission: String): yd.a_2<fg.a_2> {
            val instancesConfig = fg.a_2(applicationContext, storagePermission)

            val builder = yd.a_2.a(fg.a_2::class.java)
            builder.c = 1
            builder.f = ff.i_2(instancesConfig, 0)
            return builder.c()
        }

        /**
         * Like createComponent, this sets builder.c to 1 and builder.f before building. It also
         * passes yd.j_2.b(Context::class.java) to builder.b and wraps its inputs in fg.d_2 rather
         * than ff.i_2.
         */
        @JvmStatic
        fun createComponentWithContext(applicationContext: String, mSharedPreferences: a0.m0_2): yd.a_2<fg.a_2> {
            val builder = yd.a_2.a(fg.a_2::class.java)
            builder.c = 1
            builder.b(yd.j_2.b(Context::class.java))
            builder.f = fg.d_2(applicationContext, mSharedPreferences, 0)
            return builder.c()
        }

        /**
         * Throws IllegalStateException if builder.e is already set. Otherwise it calls n() and
         * sets d to true. It returns the same builder when c is positive, or the shared zj.a_2.g
         * when c is 0 or less.
         */
        @JvmStatic
        fun finish(builder: zj.a_2): zj.a_2 {
            if (builder.e != null) {
                throw IllegalStateException()
            }

            builder.n()
            builder.d = true
            return if (builder.c > 0) {
                builder
            } else {
                zj.a_2.g
            }
        }

        /**
         * Elements after toIndex are removed when predicate accepts them. Then every element from
         * fromIndex up to, but not including, toIndex is removed without a test, and the element
         * at toIndex is never touched. Both loops run downward, so each removal leaves lower
         * indices valid. Example: [a,b,c,d,e,f] with 1 and 3 tests f and e, then removes c and b,
         * leaving a and d.
         */
        @JvmStatic
        fun <T> MutableList<T>.removeIfInRange(
            predicate: Predicate<in T>,
            fromIndex: Int,
            toIndex: Int
        ) {
            for (i in this.size - 1 downTo toIndex + 1) {
                if (predicate.apply(this[i])) {
                    this.removeAt(i)
                }
            }

            for (i in toIndex - 1 downTo fromIndex) {
                this.removeAt(i)
            }
        }

        /**
         * Creates or truncates probeFile and writes four bytes. use closes the stream even when
         * write throws, and the IOException reaches the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeProbeFile(probeFile: File) {
            val data = "test".toByteArray(Charsets.UTF_8)
            FileOutputStream(probeFile).use { outputStream ->
                outputStream.write(data)
            }
        }

        @JvmStatic
        fun createUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: Function2<Any?, Continuation<Any?>, Any?>
        ): Continuation<*> {
            // A block of type dk.a_2 creates its continuation directly. Other blocks are wrapped,
            // choosing between two wrappers depending on whether the completion's context is
            // EmptyCoroutineContext.
            return if (block is dk.a_2) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                // Compares by identity with the EmptyCoroutineContext object; any other context
                // takes the ck.c_2 branch.
                if (context === EmptyCoroutineContext) {
                    ck.b_2(receiver, completion, block)
                } else {
                    ck.c_2(completion, context, block, receiver)
                }
            }
        }

        /**
         * Only dk.c_2 instances are asked for intercepted(), and a null result falls back to the
         * continuation itself. Any other continuation is returned as is.
         */
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            if (continuation is dk.c_2) {
                return continuation.intercepted() ?: continuation
            }
            return continuation
        }
    }

    override fun A() {}

    /**
     * Delegates to a, which returns this unless overridden.
     */
    override fun B(descriptor: SerialDescriptor): mn.b_2 = a(descriptor)

    /**
     * Each element-level method calls encodeElement, then the matching single-value method. With
     * both defaults in place, a Float element throws from encodeNonSerializable.
     */
    override fun C(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        x(value)
    }

    abstract override fun D(value: Int)

    /**
     * The index is boxed as an Int, so by default the exception message names Int.
     */
    override fun E(enumDescriptor: SerialDescriptor, index: Int) {
        encodeNonSerializable(index)
    }

    /**
     * Argument order differs from the other element methods: index and value come before the
     * descriptor.
     */
    override fun F(index: Int, value: String, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        G(value)
    }

    override fun G(value: String) {
        encodeNonSerializable(value)
    }

    /**
     * Empty hook run before every element-level value; subclasses can override it to act on the
     * descriptor and index.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    open fun encodeNonSerializable(value: Any) {
        // Every default value method funnels into this one. Overriding it changes the handling of
        // String, Float, Double, Boolean, Char and enum values at once. The message names the
        // value's runtime class and this encoder's runtime class.
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * The matching end call, c, does nothing, so beginning and ending a structure leave no state
     * behind by default.
     */
    override fun a(descriptor: SerialDescriptor): mn.b_2 = this

    override fun c(descriptor: SerialDescriptor) {}

    override fun e(value: Double) {
        encodeNonSerializable(value)
    }

    /**
     * Unlike n, this goes through w, which hands this encoder to serializer.serialize.
     */
    override fun f(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?) {
        encodeElement(descriptor, index)
        w(serializer, value)
    }

    abstract override fun g(value: Byte)

    override fun h(descriptor: nn.g1_2, index: Int, value: Char) {
        encodeElement(descriptor, index)
        z(value)
    }

    override fun i(descriptor: nn.g1_2, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        g(value)
    }

    override fun j(index: Int, value: Int, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        D(value)
    }

    override fun k(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        u(value)
    }

    abstract override fun l(value: Long)

    override fun m(descriptor: nn.g1_2, index: Int, value: Double) {
        encodeElement(descriptor, index)
        e(value)
    }

    override fun n(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?) {
        encodeElement(descriptor, index)
        ik.a_2.K(this, serializer, value)
    }

    /**
     * Passes descriptor.g(index) to t, which returns this by default.
     */
    override fun p(descriptor: nn.g1_2, index: Int): mn.d_2 {
        encodeElement(descriptor, index)
        return t(descriptor.g(index))
    }

    /**
     * Encoding null always fails unless a subclass overrides q.
     */
    override fun q() {
        throw SerializationException("'null' is not supported by default")
    }

    abstract override fun r(value: Short)

    override fun s(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        l(value)
    }

    override fun t(descriptor: SerialDescriptor): mn.d_2 = this

    override fun u(value: Boolean) {
        encodeNonSerializable(value)
    }

    /**
     * Returns true for every descriptor and index.
     */
    override fun v(descriptor: SerialDescriptor): Boolean = true

    /**
     * serializer.serialize receives this encoder, so it calls back into the value and element
     * methods above.
     */
    override fun w(serializer: SerializationStrategy<Any?>, value: Any?) {
        serializer.serialize(this, value)
    }

    override fun x(value: Float) {
        encodeNonSerializable(value)
    }

    override fun y(descriptor: nn.g1_2, index: Int, value: Short) {
        encodeElement(descriptor, index)
        r(value)
    }

    override fun z(value: Char) {
        encodeNonSerializable(value)
    }
}
