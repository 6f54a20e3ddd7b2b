package ixvelio.app.remove.screen.profilephoto

/** A group of profile photo styles. */
class ProfilePhotoCategory

/** A profile photo style and the category it is listed under. */
class ProfilePhotoStyle(val category: ProfilePhotoCategory)
