<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// verify_otp.php — POST email, otp, new_password: a matching OTP sets the password and is used up. {success, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
$otp = $s['users'][$e]['otp'] ?? '';
if ($otp === '' || !hash_equals($otp, trim(p('otp')))) res(false, 'Invalid OTP');
if (p('new_password') === '') res(false, 'New password is required');
$s['users'][$e]['password'] = password_hash(p('new_password'), PASSWORD_DEFAULT);
unset($s['users'][$e]['otp']);
save($s);
res(true, 'Password has been reset');
