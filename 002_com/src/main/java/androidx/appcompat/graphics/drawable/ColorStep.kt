package androidx.appcompat.graphics.drawable

/**
 * The colour step of MediaUtils.interpolateColor: (a - b) * fraction + c, i.e. from c towards a
 * when b equals c.
 */
object ColorStep {
    @JvmStatic
    fun step(a: Float, b: Float, fraction: Float, c: Float): Float = (a - b) * fraction + c
}
