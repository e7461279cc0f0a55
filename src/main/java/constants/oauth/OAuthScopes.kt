package constants.oauth

/** The scopes the Apple provider sign-in asks for (app.auth.ScreenFactory kind 1): the first one, then "name". */
object OAuthScopes {
    const val firstScope = "email"
}
