/*
 * Declares an empty interface with no members, so implementers gain only the type itself.
 */
package app.router.privacy.filter

interface PrivacyFilter
