/*
 * A single shared object of unrelated helpers. It covers Material elevation and theme attributes,
 * color luminance and blending, and indicator geometry. It also collects lowercased view text and
 * keywords behind CrashShieldHandler guards, sends HTTPS form requests, checks QR matrices and
 * scores their runs, and provides precondition checks and array helpers. Shared state is limited
 * to a per-thread scratch array used by isLightColor and soft-referenced Patterns that are rebuilt
 * after the collector clears them. Some methods chain: executeRequest uses buildQueryString and
 * readStream, collectSiblingTexts uses collectTexts, and getOffset dispatches to getStartOffset or
 * getEndOffset, which both rely on computeOffset.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.WithHint
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.savedstate.SavedStateRegistryOwner

import animation.IndicatorAnimationType

import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.telrario.paradise.R
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.gson.JsonElement
import java.net.URLEncoder
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonWriter
import com.google.zxing.qrcode.encoder.ByteMatrix

import indicator.IndicatorModel
import indicator.IndicatorOrientation

import java.io.BufferedReader
import java.io.Closeable
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.SoftReference
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern

import javax.net.ssl.HttpsURLConnection

import okhttp3.Dns

import status.StatusValue

/**
 * As a Kotlin object there is exactly one instance, which serves as an OkHttp Dns through lookup
 * and as a Gson ObjectConstructor through construct.
 */
object AppUtils : ObjectConstructor<Any>, Dns {
    /**
     * Both logInfo and logWarning check this tag's level with Log.isLoggable before writing, so
     * messages appear only when that level is enabled for the tag.
     */
    private const val TAG = "InstallReferrerClient"
    /**
     * Holds one scratch array per thread for isLightColor; it stays unset on a thread until the
     * first call there.
     */
    private val TEMP_ARRAY = ThreadLocal<DoubleArray>()

    /**
     * Fixed groups of attribute ids for navigation graph elements; when such an array is used for
     * an attribute lookup, each id's position in it is its index in the result.
     */
    val NAV_GRAPH_ATTRS: IntArray = intArrayOf(
        android.R.attr.id, R.attr.destination,
        R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop,
        R.attr.popEnterAnim, R.attr.popExitAnim,
        R.attr.popUpTo, R.attr.popUpToInclusive,
        R.attr.popUpToSaveState, R.attr.restoreState
    )
    val NAV_ARGUMENT_ATTRS: IntArray = intArrayOf(
        android.R.attr.name, android.R.attr.defaultValue,
        R.attr.argType, R.attr.nullable
    )
    val NAV_DEEP_LINK_ATTRS: IntArray = intArrayOf(
        android.R.attr.autoVerify, R.attr.action,
        R.attr.mimeType, R.attr.uri
    )
    val NAV_START_DESTINATION_ATTRS: IntArray = intArrayOf(
        R.attr.startDestination
    )
    val NAV_DESTINATION_ATTRS: IntArray = intArrayOf(
        android.R.attr.label, android.R.attr.id,
        R.attr.route
    )
    /**
     * Caches for getThreeOrFourDigitPattern and getLeadingDigitPattern; the collector may clear
     * them under memory pressure, and the next call then compiles the Pattern again.
     */
    var digitsPatternRef: SoftReference<Pattern>? = null
    var leadingDigitPatternRef: SoftReference<Pattern>? = null
    var tempRef: SoftReference<Any>? = null
    var sharedRef: SoftReference<Any>? = null
    var cachedRef: SoftReference<Any>? = null
    var lastRef: SoftReference<Any>? = null
    var pendingRef: SoftReference<Any>? = null

    /**
     * Backgrounds that are not MaterialShapeDrawable are left untouched; otherwise the sum of
     * ancestor elevations is recomputed.
     */
    fun refreshElevation(view: View) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            updateElevationFromParents(view, background)
        }
    }

    /**
     * Returns the raw data field of the resolved attribute, such as a color or integer;
     * defaultData is used when the current theme does not define the attribute.
     */
    fun resolveAttrData(context: Context, attrResId: Int, defaultData: Int): Int {
        val tv = MaterialAttributes.resolve(context, attrResId)
        return if (tv != null) tv.data else defaultData
    }

    /**
     * Stores the owner as a tag under a fixed id, replacing any owner set before on this view.
     */
    fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner) {
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
    }

    fun logInfo(message: String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message)
        }
    }

    /**
     * True only when the reference exists and its referent has not been cleared.
     */
    fun isReferenceAlive(ref: SoftReference<*>?): Boolean {
        return ref != null && ref.get() != null
    }

    /**
     * printStackTrace writes the full trace, causes included, into the StringWriter; the flush
     * makes sure buffered text is present before it is read.
     */
    fun stackTraceToString(throwable: Throwable): String {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        throwable.printStackTrace(printWriter)
        printWriter.flush()
        return writer.toString()
    }

    /**
     * Horizontal layouts take the x position of indicator index from computeOffset; vertical ones
     * take the radius, tripled for DROP. paddingLeft is then added, so vertical, radius 10, DROP
     * and paddingLeft 4 give 34.
     */
    fun getStartOffset(metrics: IndicatorModel?, index: Int): Int {
        if (metrics == null) return 0
        val widthOffset = if (metrics.orientation() == IndicatorOrientation.HORIZONTAL) {
            computeOffset(metrics, index)
        } else {
            val cw = metrics.radius
            if (metrics.animationType() == IndicatorAnimationType.DROP) cw * 3 else cw
        }
        return widthOffset + metrics.paddingLeft
    }

    /**
     * Tries the plain column name first, then the same name wrapped in backticks;
     * getColumnIndexOrThrow throws IllegalArgumentException when neither exists.
     */
    fun getColumnIndexSafe(cursor: Cursor, columnName: String): Int {
        var idx = cursor.getColumnIndex(columnName)
        if (idx >= 0) {
            return idx
        }
        idx = cursor.getColumnIndexOrThrow("`$columnName`")
        return idx
    }

    /**
     * Mirrors getStartOffset with the axes swapped: here the vertical case calls computeOffset,
     * and paddingTop is added.
     */
    fun getEndOffset(metrics: IndicatorModel?, index: Int): Int {
        if (metrics == null) return 0
        val base = if (metrics.orientation() == IndicatorOrientation.HORIZONTAL) {
            val cw = metrics.radius
            if (metrics.animationType() == IndicatorAnimationType.DROP) cw * 3 else cw
        } else {
            computeOffset(metrics, index)
        }
        return base + metrics.paddingTop
    }

    // Converts the color to CIE XYZ and treats a luminance (Y) above 0.5 as light.
    fun isLightColor(color: Int): Boolean {
        // A fully transparent color is reported as not light without any computation; alpha is
        // otherwise ignored and only the RGB channels count.
        if (color != Color.TRANSPARENT) {
            val tempXyz = TEMP_ARRAY
            // Reuses a per-thread scratch array so repeated calls avoid
            // allocating; it is created on first use.
            var outXyz: DoubleArray? = tempXyz.get()
            if (outXyz == null) {
                outXyz = DoubleArray(3)
                tempXyz.set(outXyz)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (outXyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // Each channel is converted from sRGB to linear light: small values are divided by
            // 12.92, larger ones go through the 2.4 power curve.
            val sr = red / 255.0
            val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
            val sg = green / 255.0
            val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
            val sb = blue / 255.0
            val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
            // The three rows give X, Y and Z scaled to 0–100; only Y, the luminance, is used in
            // the decision below.
            outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
            outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
            outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
            // White gives Y = 100, so 1.0 > 0.5 and the result is true; mid gray 128 linearizes to
            // about 0.216, so Y is about 21.6 and the result is false.
            if (outXyz[1] / 100.0 > 0.5) {
                return true
            }
        }
        return false
    }

    fun checkState(condition: Boolean, message: String) {
        if (!condition) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Each key and value is URL-encoded as UTF-8 (a space becomes '+') and the pairs are joined by
     * '&'; {a="x y", b="1"} gives "a=x+y&b=1" in map iteration order, and an empty map gives "".
     */
    fun buildQueryString(params: Map<String, String>): String {
        val sb = StringBuilder()
        for (key in params.keys) {
            sb.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(params[key], "UTF-8")).append('&')
        }
        // Drops the trailing '&', if any.
        if (sb.isNotEmpty()) sb.delete(sb.length - 1, sb.length)
        return sb.toString()
    }

    /**
     * Compiles the Pattern lazily and again after its soft reference is cleared; with matches() it
     * accepts strings whose first character is an ASCII digit.
     */
    fun getLeadingDigitPattern(): Pattern? {
        if (!isReferenceAlive(leadingDigitPatternRef)) {
            leadingDigitPatternRef = SoftReference(Pattern.compile("^[0-9].*"))
        }
        return leadingDigitPatternRef!!.get()
    }

    /**
     * A larger newSize pads the copy with nulls and a smaller one truncates it.
     */
    fun copyArray(array: Array<Any?>, newSize: Int): Array<Any?> {
        return Arrays.copyOf(array, newSize)
    }

    /**
     * Throws when the view's theme lacks the attribute; the view class's canonical name is passed
     * for the error message.
     */
    fun resolveAttrOrThrow(view: View, attrResId: Int): Int {
        return MaterialAttributes.resolveOrThrow(view.context, attrResId, view.javaClass.canonicalName)
    }

    fun getDrawableOrThrow(context: Context, resId: Int): Drawable {
        return AppCompatResources.getDrawable(context, resId)
            ?: throw IllegalStateException("Invalid resource ID: $resId")
    }

    fun requireNonNegative(value: Int, message: String): Int {
        if (value < 0) {
            throw IllegalArgumentException(message)
        }
        return value
    }

    /**
     * Walks the subtree depth first and returns the lowercased texts of its TextViews. Null is
     * returned when CrashShieldHandler has flagged this object or when any throwable is caught and
     * handed to it.
     */
    fun collectTexts(view: View): MutableList<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val result = mutableListOf<String>()

            // This check must come before the TextView check because EditText is a TextView
            // subclass; input fields therefore never add text.
            if (view is EditText) return result

            if (view is TextView) {
                val text = view.text.toString()
                // Only texts of 1 to 99 characters are kept, unlike collectViewKeywords, which
                // keeps up to 100.
                if (text.isNotEmpty() && text.length < 100) {
                    result.add(text.lowercase(Locale.getDefault()))
                }
                return result
            }

            val children = ViewHierarchy.getChildrenOfView(view)
            for (child in children) {
                result.addAll(collectTexts(child)!!)
            }

            return result
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    fun executeRequest(
        httpMethod: String,
        urlSuffix: String,
        environment: Int,
        accessToken: String?,
        queryParams: Map<String, String>
    ): String {
        // Environment 1 selects the production host, anything else the test host.
        var url = URL("https://${if (environment != 1) "eu-test.zentero.com" else "eu-prod.zentero.com"}$urlSuffix")
        // For GET the encoded parameters go into the URL; POST sends them as the body below; any
        // other method sends none.
        if (httpMethod == "GET") {
            url =
                URL("https://${if (environment != 1) "eu-test.zentero.com" else "eu-prod.zentero.com"}${urlSuffix}?${
                    buildQueryString(queryParams)
                }")
        }

        val connection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
        connection.setRequestProperty(
            "Content-Type",
            "application/x-www-form-urlencoded; charset=UTF-8"
        )
        connection.setRequestProperty("Accept", "application/json")
        // Every request declares a form-encoded body and asks for JSON; the Authorization header
        // is added only when a token is given.
        connection.setRequestMethod(httpMethod)
        if (accessToken != null) {
            connection.setRequestProperty("Authorization", "Bearer $accessToken")
        }

        // setDoOutput must be set before outputStream is requested; use closes the stream once the
        // body is written.
        if ("POST" == httpMethod) {
            connection.setDoOutput(true)
            DataOutputStream(connection.outputStream).use { outputStream ->
                outputStream.writeBytes(buildQueryString(queryParams))
                outputStream.flush()
            }
        }

        // Reading the response code completes the request; codes of 400 and above throw an
        // Exception whose message is the error body, and other codes return the body text.
        if (connection.getResponseCode() >= 400) {
            throw Exception(readStream(connection.getErrorStream()))
        } else {
            return readStream(connection.getInputStream())
        }
    }

    /**
     * Same lazy soft-cached scheme as getLeadingDigitPattern; with find() it locates a run of 3 or
     * 4 digits, and with matches() the whole string must be 3 or 4 digits long.
     */
    fun getThreeOrFourDigitPattern(): Pattern? {
        if (!isReferenceAlive(digitsPatternRef)) {
            digitsPatternRef = SoftReference(Pattern.compile("[0-9]{3,4}"))
        }
        return digitsPatternRef!!.get()
    }

    fun checkArgument(condition: Boolean, message: Any?) {
        if (!condition) {
            throw IllegalArgumentException(message.toString())
        }
    }

    /**
     * The range is clamped to the array bounds, so an empty or inverted range returns true; start
     * -2 and end 3 check cells 0 to 2 only.
     */
    fun isRowClear(matrix: ByteArray, startInclusive: Int, endExclusive: Int): Boolean {
        for (x in Math.max(startInclusive, 0) until Math.min(endExclusive, matrix.size)) {
            if (matrix[x].toInt() == 1) {
                return false
            }
        }
        return true
    }

    fun createArray(capacity: Int): Array<Any?> {
        return if (capacity < 0) {
            throw IllegalArgumentException("capacity must be non-negative.")
        } else {
            arrayOfNulls(capacity)
        }
    }

    /**
     * True only if every bit of source is set in the event's source, so a combined mask requires
     * all of its bits.
     */
    fun hasSource(event: MotionEvent, source: Int): Boolean {
        return (event.source and source) == source
    }

    fun checkNonNegative(value: Int): Int {
        if (value < 0) throw IllegalArgumentException()
        return value
    }

    fun logWarning(message: String) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message)
        }
    }

    /**
     * Returns true as soon as some indicator contains some key as a substring; empty lists give
     * false. A throwable in the inner loop is handed to CrashShieldHandler, and that indicator
     * counts as unmatched.
     */
    fun matchesIndicators(
        indicators: List<String>,
        keys: List<String>
    ): Boolean {
        if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return false
        try {
            for (indicator in indicators) {
                var matched = false
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        for (key in keys) {
                            if (indicator.contains(key)) {
                                matched = true
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, this)
                    }
                }
                if (matched) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
            return false
        }
    }

    /**
     * Collects text from each sibling subtree, excluding viewItem itself by identity; a view
     * without a parent yields an empty list, and any caught throwable yields null.
     */
    fun collectSiblingTexts(viewItem: View): MutableList<String>? {
        if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return null
        try {
            val result = mutableListOf<String>()
            val parent = ViewHierarchy.getParentOfView(viewItem)
            if (parent != null) {
                val siblings = ViewHierarchy.getChildrenOfView(parent)
                for (sibling in siblings) {
                    if (viewItem !== sibling) {
                        result.addAll(collectTexts(sibling)!!)
                    }
                }
            }

            return result
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
            return null
        }
    }

    /**
     * Does nothing unless the drawable's elevation overlay is enabled, and writes the value only
     * when it changed.
     */
    fun updateElevationFromParents(view: View, drawable: MaterialShapeDrawable) {
        if (drawable.isElevationOverlayEnabled) {
            var parent = view.parent
            var elevation = 0.0f
            // Adds the elevation of every View ancestor and stops at the first parent that is not
            // a View; ancestors at 2 and 4 give 6.
            while (parent is View) {
                elevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            if (drawable.parentAbsoluteElevation != elevation) {
                drawable.parentAbsoluteElevation = elevation
            }
        }
    }

    /**
     * Gives the position along the main axis: the x offset for horizontal layouts and the y offset
     * for vertical ones, both padding included.
     */
    fun getOffset(metrics: IndicatorModel?, index: Int): Int {
        return if (metrics == null) 0 else if (metrics.orientation() == IndicatorOrientation.HORIZONTAL) getStartOffset(
            metrics,
            index
        ) else getEndOffset(metrics, index)
    }

    /**
     * Indicator centers advance by 2·radius + padding + 2·(stroke/2). With radius 10, stroke 4 and
     * padding 6, index 0 returns 12 and index 1 returns 42. An index outside 0 until count returns
     * the running total past the last indicator, plus 2·radius for DROP.
     */
    fun computeOffset(metrics: IndicatorModel, index: Int): Int {
        var count = metrics.count
        val w = metrics.radius
        var offset = metrics.stroke
        val padding = metrics.padding
        var result = 0
        for (i in 0 until count) {
            val halfStroke = offset / 2
            val computedOffset = w + halfStroke + result
            if (index == i) {
                return computedOffset
            }
            result = w + padding + halfStroke + computedOffset
        }
        return if (metrics.animationType() == IndicatorAnimationType.DROP) result + (w * 2) else result
    }

    /**
     * Type 1 gives a cut corner; 0 and any other value give a rounded one.
     */
    fun createForType(type: Int): CornerTreatment {
        return when (type) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }
    }

    fun clearElement(array: Array<Any?>, index: Int) {
        array[index] = null
    }

    /**
     * A null state compares unequal and gives false.
     */
    fun isDefaultState(state: StatusValue?): Boolean {
        return state == StatusValue.DEFAULT
    }

    /**
     * Gathers the hint, tag, content description and id entry name, then keeps the non-empty ones
     * of at most 100 characters, lowercased in the default locale.
     */
    fun collectViewKeywords(view: View): MutableList<String>? {
        if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) return null
        try {
            val keywords = mutableListOf<String>()
            keywords.add(ViewHierarchy.getHintOfView(view))
            view.tag?.let { tag ->
                keywords.add(tag.toString())
            }
            view.contentDescription?.let { contentDesc ->
                keywords.add(contentDesc.toString())
            }
            try {
                if (view.id != View.NO_ID) {
                    val resourceName = view.resources.getResourceName(view.id)
                    // getResourceName returns "package:type/entry", so a two-part split keeps the
                    // entry; "pkg:id/login_button" adds "login_button".
                    val terms = Regex("/").split(resourceName).toTypedArray()
                    if (terms.size == 2) {
                        keywords.add(terms[1])
                    }
                }
            } catch (_: Resources.NotFoundException) {
            }

            val result = mutableListOf<String>()
            for (keyword in keywords) {
                if (keyword.isNotEmpty() && keyword.length <= 100) {
                    result.add(keyword.lowercase(Locale.getDefault()))
                }
            }

            return result
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
            return null
        }
    }

    /**
     * Behaves like try-with-resources: with no pending throwable a failure from close propagates,
     * otherwise it is attached to the pending throwable as suppressed.
     */
    fun closeWithSuppressed(closeable: Closeable?, throwable: Throwable?) {
        if (closeable != null) {
            if (throwable == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeThrowable: Throwable) {
                    addSuppressedSafely(throwable, closeThrowable)
                }
            }
        }
    }

    /**
     * end is exclusive; indices outside the array throw.
     */
    fun clearRange(array: Array<Any?>, start: Int, end: Int) {
        for (i in start until end) {
            array[i] = null
        }
    }

    /**
     * addSuppressed rejects a throwable added to itself, so identical objects are skipped.
     */
    fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
        if (throwable !== exception) {
            throwable.addSuppressed(exception)
        }
    }

    /**
     * Scales colorTo's alpha by alphaFactor, rounding, and composites the result over colorFrom;
     * opaque colorTo with factor 0.5 gets alpha 128.
     */
    fun withAlphaFactor(colorFrom: Int, colorTo: Int, alphaFactor: Float): Int {
        return ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(
                colorTo,
                Math.round(
                    Color.alpha(colorTo) * alphaFactor
                )
            ), colorFrom
        )
    }

    fun setViewTreeSavedStateRegistryOwner(view: View, savedStateRegistryOwner: SavedStateRegistryOwner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
    }

    /**
     * Line breaks are dropped, so "a\nb" reads as "ab"; use closes the reader and the stream under
     * it.
     */
    fun readStream(inputStream: InputStream): String {
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            val result = StringBuilder()
            var line = reader.readLine()
            while (line != null) {
                result.append(line)
                line = reader.readLine()
            }
            return result.toString()
        }
    }

    fun requireNonNullWithMessage(value: Any?, message: Any?): Any {
        value ?: throw NullPointerException(message.toString())
        return value
    }

    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
        // The scope is stored in the lifecycle once and stays for its whole life; it is
        // cancelled when the lifecycle is destroyed.
        return owner.lifecycle.coroutineScope
    }

    fun attachHintText(
        connection: InputConnection?,
        editorInfo: EditorInfo,
        view: View
    ): InputConnection? {
        // Only fills the hint when the editor has none, taking it from the nearest WithHint ancestor.
        if (connection != null && editorInfo.hintText == null) {
            var parent = view.parent
            // The nearest ancestor implementing WithHint supplies the hint, and the walk stops at
            // the first parent that is not a View; the connection is returned unchanged.
            while (parent is View) {
                if (parent is WithHint) {
                    editorInfo.hintText = parent.hint
                    break
                }
                parent = parent.parent
            }
        }
        return connection
    }

    // Penalty for runs of five or more equal cells along rows or columns.
    fun computeRunPenalty(matrix: ByteMatrix, vertical: Boolean): Int {
        // With vertical true each outer step z reads arr[z][idx] over the height; otherwise it
        // reads arr[idx][z] over the width.
        val primary = if (vertical) matrix.height else matrix.width
        val secondary = if (vertical) matrix.width else matrix.height
        val arr = matrix.array
        var result = 0
        for (z in 0 until primary) {
            // A start value of -1 makes the first cell of each line open a new run.
            var lastMax: Byte = -1
            var current = 0
            for (idx in 0 until secondary) {
                val max = if (vertical) arr[z][idx] else arr[idx][z]

                if (max == lastMax) {
                    current++
                } else {
                    if (current >= 5) {
                        // Each run of length n >= 5 adds 3 + (n - 5). Example: a run of
                        // 7 adds 5.
                        result = current - 5 + 3 + result
                    }
                    current = 1
                    lastMax = max
                }
            }

            // A run that reaches the end of a line is scored here; 0,0,0,0,0,0,1 adds 4 for the
            // six zeros and nothing for the single one.
            if (current >= 5) {
                result = current - 5 + 3 + result
            }
        }

        return result
    }

    fun isColumnClear(
        matrix: Array<ByteArray>,
        columnIndex: Int,
        startInclusive: Int,
        endExclusive: Int
    ): Boolean {
        // Only the row range is clamped to the matrix size; columnIndex is used as given.
        for (idx in Math.max(startInclusive, 0) until Math.min(endExclusive, matrix.size)) {
            if (matrix[idx][columnIndex].toInt() == 1) {
                return false
            }
        }
        return true
    }

    fun setCardElevation(view: View, z: Float) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            background.setElevation(z)
        }
    }

    /**
     * Serializes the element through Gson's built-in JsonElement adapter.
     */
    fun writeJson(element: JsonElement, writer: JsonWriter) {
        TypeAdapters.JSON_ELEMENT.write(writer, element)
    }

    /**
     * A NullPointerException from the system lookup is rethrown as UnknownHostException with the
     * original as its cause, the exception type callers of a Dns handle.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (npe: NullPointerException) {
            val unknown = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknown.initCause(npe)
            throw unknown
        }
    }

    /**
     * Each call returns a new empty ArrayDeque.
     */
    override fun construct(): Any {
        return ArrayDeque<Any>()
    }
}
