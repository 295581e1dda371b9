{
 "desc": "The story of movie 4.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies04.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2004",
 "fromSiteName": "Tiger"
}
