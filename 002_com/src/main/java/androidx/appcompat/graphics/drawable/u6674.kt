package androidx.appcompat.graphics.drawable

/**
 * The colour step of MediaUtils.interpolateColor: (a - b) * fraction + c, i.e. from c towards a
 * when b equals c.
 */
object u6674 {
    @JvmStatic
    fun 晴(a: Float, b: Float, fraction: Float, c: Float): Float = (a - b) * fraction + c
}
