package util

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the video tools are on, as a state its readers can follow; unset counts as off. */
fun createVideoEnabledState(isVideoEnabled: Boolean?): MutableStateFlow<Boolean> = MutableStateFlow(isVideoEnabled == true)
