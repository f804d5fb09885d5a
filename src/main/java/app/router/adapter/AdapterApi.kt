/*
 * Declares an empty interface with no members, so implementers gain only the type itself.
 */
package app.router.adapter

interface AdapterApi
