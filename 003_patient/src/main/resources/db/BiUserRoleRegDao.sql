-- account -> role links (UserRoleRegBO)
CREATE TABLE IF NOT EXISTS ps_user_role_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  status INT NULL,
  user_id VARCHAR(64) NULL,
  role_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_user_role_user (user_id),
  KEY idx_user_role_role (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
