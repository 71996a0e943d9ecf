<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// getUserData.php — GET email: {success, message, balance, redeemBalance, earnBalance, username}
require __DIR__ . '/lib.php';
$u = load()['users'][email()] ?? null;
out(['success' => $u !== null, 'message' => $u ? 'User found' : 'User not found',
     'balance' => $u['balance'] ?? 0, 'redeemBalance' => $u['redeemBalance'] ?? 0,
     'earnBalance' => $u['earnBalance'] ?? 0, 'username' => $u['name'] ?? null]);
