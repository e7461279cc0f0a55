// Stand-in for Lottie's R8-renamed LottieComposition. Lottie (an Android library; no registry serves it for the
// desktop) is not here to parse animation files, so no composition is ever built: loading fails (see
// onboarding.LottieCompositions) and the animation views draw nothing, as Lottie does before a composition loads.
package com.airbnb.lottie

class k_2 private constructor()
