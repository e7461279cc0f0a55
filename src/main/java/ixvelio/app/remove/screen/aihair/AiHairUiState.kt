package ixvelio.app.remove.screen.aihair

import ixvelio.app.remove.data.AIHairStyle

/**
 * The AI hair screen's state: the image shown (the photo, or the photo with [AiHairImage.effectTemplate]
 * applied), the hairstyles listed and the one selected, whether the user has a plan and a request is running.
 */
data class AiHairUiState(
    val inputImage: AiHairImage? = null,
    val styles: List<AIHairStyle> = emptyList(),
    val selectedStyle: AIHairStyle? = null,
    val isPro: Boolean = false,
    val isProcessing: Boolean = false,
)

/** An image of the hair screen: its file and the hairstyle it was made with (null: the photo as picked). */
data class AiHairImage(val path: String, val effectTemplate: AIHairStyle?)
