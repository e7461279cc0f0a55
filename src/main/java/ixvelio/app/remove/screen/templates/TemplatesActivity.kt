/*
 * Hosts the template picker: on a fresh start it builds a picker fragment, hands it the intent's
 * category id as its selectedCategory argument, and places it in the templates container.
 */
package ixvelio.app.remove.screen.templates

import android.os.Bundle
import app.home.BaseActivity
import com.bumptech.glide.c_2
import ixvelio.app.remove.R
import picker.TemplatePickerHandler as TemplatesFragment

class TemplatesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_templates)

        // After recreation the fragment manager restores the earlier fragment with its arguments,
        // so adding one again would stack a duplicate; a missing category_id extra is passed on as
        // null.
        if (savedInstanceState == null) {
            val selectedCategory = intent.getStringExtra("category_id")
            val tab = TemplatesFragment().apply {
                arguments = c_2.e(
                    "selectedCategory" to selectedCategory
                )
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.templatesFragment, tab)
                .commit()
        }
    }
}
