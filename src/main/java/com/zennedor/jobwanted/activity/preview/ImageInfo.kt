/*
 * Serializable so that one page's ImageInfo can travel in a fragment argument Bundle; both URLs
 * default to "".
 */
package com.zennedor.jobwanted.activity.preview

import java.io.Serializable

/**
 * One preview page: a picture, or a video when bigImageUrl (the video) differs from thumbnailUrl
 * (its cover).
 */
class ImageInfo : Serializable {
    var thumbnailUrl: String = ""
    var bigImageUrl: String = ""
}
