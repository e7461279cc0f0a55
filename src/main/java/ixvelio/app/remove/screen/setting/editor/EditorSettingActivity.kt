package ixvelio.app.remove.screen.setting.editor

import androidx.appcompat.app.AppCompatActivity

/**
 * The editor's settings (SettingClickListener kind 6). Its callers use only the class; what the screen holds is
 * not in the tree.
 */
class EditorSettingActivity : AppCompatActivity()
