/*
 * Groups home service use-case items under one id and title, with an optional badge.
 */
package ixvelio.app.remove.screen.home.service.model

data class HomeServiceItem(
    val id: String,
    val title: String,
    val items: List<HomeServiceUseCaseItem>,
    val badge: String = ""
)
