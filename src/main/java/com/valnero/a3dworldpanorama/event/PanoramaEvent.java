package com.valnero.a3dworldpanorama.event;

/** Whether the current point has a street panorama (success) and its pano id (result). */
public class PanoramaEvent extends BaseMessageEvent {
}
