/*
 * Declares two classes that only keep the Application they are given in a public property.
 */
package kr

import android.app.Application

class StoragePolicy(val application: Application)

class AppStorage(val application: Application)
