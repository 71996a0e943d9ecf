<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// get_offers.php — GET: offers [{id, offer_name, offer_coins, offer_image, offer_total_currency, created_at}]
require __DIR__ . '/lib.php';
out(load()['offers']);
