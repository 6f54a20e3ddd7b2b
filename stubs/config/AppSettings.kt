// Firebase In-App Messaging's InAppMessage (not served): the message the providers hand out.
package config

class AppSettings
