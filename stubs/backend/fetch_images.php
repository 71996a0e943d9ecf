<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// fetch_images.php — GET: slider list [{imageUrl, title, description, image_url}]
require __DIR__ . '/lib.php';
out(array_map(fn($i) => ['imageUrl' => upload_url($i['imageUrl'])] + $i, load()['slider']));
