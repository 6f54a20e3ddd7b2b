package app.onboarding

// Number of onboarding pages
object PageCountLambda : () -> Int {

    /**
     * This must match the pager branches: three image pages plus the final page.
     */
    override fun invoke(): Int = 4
}
