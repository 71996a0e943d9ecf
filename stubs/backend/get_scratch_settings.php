<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// get_scratch_settings.php — GET: {min_coins, max_coins, daily_scratch_limit}
require __DIR__ . '/lib.php';
out(load()['scratch_settings']);
