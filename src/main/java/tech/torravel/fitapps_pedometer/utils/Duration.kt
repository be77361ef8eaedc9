package tech.torravel.fitapps_pedometer.utils
