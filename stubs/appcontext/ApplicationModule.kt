// Firebase In-App Messaging's ApplicationModule (not served): holds the application.
package appcontext

import android.app.Application

class ApplicationModule(@JvmField val application: Application)
