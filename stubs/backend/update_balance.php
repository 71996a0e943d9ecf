<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// update_balance.php — POST userEmail, coinsWon: adds coinsWon to balance and earnBalance. {success, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email('userEmail');
$coins = filter_var(p('coinsWon'), FILTER_VALIDATE_INT, ['options' => ['min_range' => 0]]);
if (!isset($s['users'][$e])) res(false, 'User not found');
if ($coins === false) res(false, 'Invalid coinsWon');
$s['users'][$e]['balance'] += $coins;
$s['users'][$e]['earnBalance'] += $coins;
save($s);
res(true, 'Balance updated');
