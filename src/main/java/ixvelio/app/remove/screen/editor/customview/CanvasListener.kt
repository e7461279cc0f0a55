package ixvelio.app.remove.screen.editor.customview

/** Hears the editor canvas's graphic layers (text and stickers on the photo). */
interface CanvasListener
