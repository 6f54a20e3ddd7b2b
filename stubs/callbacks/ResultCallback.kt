// A result callback role of the merged ActionDispatcher (Play services); its onSuccess is OnSuccessListener's.
package callbacks

/**
 * Declares no onSuccess, unlike Play services' OnSuccessListener.
 */
interface ResultCallback
