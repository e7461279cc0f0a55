// Stands in for androidx.appcompat:appcompat (Android-only AAR): AppCompatActivity, here a FragmentActivity
// (the callers use no action-bar or delegate members of it).
package androidx.appcompat.app

import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)
}
