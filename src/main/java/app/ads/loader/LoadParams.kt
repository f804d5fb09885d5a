/*
 * Memberless interface that types the parameters AdLoader.load accepts.
 */
package app.ads.loader

interface LoadParams
