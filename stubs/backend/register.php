<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// register.php — POST name, email, password: creates the user with all balances 0. {success, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
if (!filter_var($e, FILTER_VALIDATE_EMAIL) || p('password') === '') res(false, 'A valid email and a password are required');
if (isset($s['users'][$e])) res(false, 'Email is already registered');
$s['users'][$e] = ['name' => trim(p('name')), 'password' => password_hash(p('password'), PASSWORD_DEFAULT),
                   'balance' => 0, 'redeemBalance' => 0, 'earnBalance' => 0];
save($s);
res(true, 'Registration successful');
