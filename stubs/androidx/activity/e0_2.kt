// Stand-in for androidx.activity's R8-renamed lambda callback (OnBackPressedDispatcher.addCallback's
// callback): hands a back press to the lambda, with the callback itself.
package androidx.activity

class e0_2(private val onBackPressed: (e0_2) -> Unit, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBackPressed(this)
}
