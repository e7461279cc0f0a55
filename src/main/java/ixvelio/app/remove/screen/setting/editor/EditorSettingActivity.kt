package ixvelio.app.remove.screen.setting.editor

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.velvavel.ui.VelvaVelRoute

/** The editor's settings (SettingClickListener kind 6): the super erase switch (VelvaVelRoute); its back arrow closes it. */
class EditorSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { VelvaVelRoute(onExit = ::finish) }
    }
}
