package ad.log.core

/** Fragment tags under which the status and navigation bar fragments are kept. */
interface TagProvider {
    val statusBarTag: String
    val navigationBarTag: String
}
