package ixvelio.app.remove.data

/**
 * One AI art style the user can pick (aiart's Category and AnimeMediaResult hold it). No field is
 * read by code in the build yet.
 */
class AnimeEffect
