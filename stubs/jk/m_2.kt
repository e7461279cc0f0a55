// Stand-in for ZoomLayout's R8-renamed ZoomApi (com.otaliastudios:zoomlayout, an Android-only AAR): the type
// the editors' zoomable views share (SnapZoomLayout, RemoveBackgroundEditorView).
package jk

interface m_2
