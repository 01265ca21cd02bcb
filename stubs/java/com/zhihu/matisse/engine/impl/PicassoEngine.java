// Stand-in for the Matisse image picker's com.zhihu.matisse.engine.impl.PicassoEngine (the served
// fork lacks MimeType.allOf()). The system picker draws its own thumbnails, so this engine is
// only the option the app passes.
package com.zhihu.matisse.engine.impl;

/**
 * The image loader option of a selection.
 */
public class PicassoEngine {
}
