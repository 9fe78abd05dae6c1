/*
 * Marker type for a row's payload, so entities can carry documents, messages or bundles.
 */
package store.panda.client.presentation.screens.aboutapp

interface AppInfoExtra
