<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// get_transactions.php — GET email: that user's transactions [{method, timestamp, amount, status}], newest first
require __DIR__ . '/lib.php';
$e = email();
$mine = array_filter(array_reverse(load()['transactions']), fn($t) => $t['email'] === $e);
out(array_values(array_map(fn($t) => ['method' => $t['method'], 'timestamp' => $t['timestamp'],
    'amount' => $t['amount'], 'status' => $t['status']], $mine)));
