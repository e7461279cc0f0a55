package billing

/**
 * The user session repository that AssetSelection (DI kind 11) is given. No code in the tree reads
 * a member of it yet.
 */
class UserSessionRepository
