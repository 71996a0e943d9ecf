<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// withdraw.php — POST email, amount, method, mobile_number, upi_number: moves amount from balance to redeemBalance and records a pending transaction. {success, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
$amount = filter_var(p('amount'), FILTER_VALIDATE_FLOAT);
if (!isset($s['users'][$e])) res(false, 'User not found');
if ($amount === false || $amount <= 0) res(false, 'Invalid amount');
if ($s['users'][$e]['balance'] < $amount) res(false, 'Insufficient balance');
$s['users'][$e]['balance'] -= $amount;
$s['users'][$e]['redeemBalance'] += $amount;
$s['transactions'][] = ['email' => $e, 'method' => p('method'), 'timestamp' => date('Y-m-d H:i:s'), 'amount' => (string)$amount,
    'status' => 'pending', 'mobile_number' => p('mobile_number'), 'upi_number' => p('upi_number')];
save($s);
res(true, 'Withdrawal request submitted');
