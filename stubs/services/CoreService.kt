// Firebase In-App Messaging's FirebaseInAppMessaging (not served): the service the providers hand out.
package services

class CoreService
