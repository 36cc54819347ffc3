package entities

/**
 * An entry of a folder's media listing, as the folder loader hands them out.
 */
interface MediaEntry
